/*
 * Abstract binding for a web page screen with a web view, a refresh layout, a progress bar, an
 * empty view, a spacer, a button and a content layout. Three extra fields hold the spacer, button
 * and empty view again under other names. setOnCloseClick forwards to the subclass's
 * setClickHandler, so both names reach the same objects.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class WebPageBinding extends ViewDataBinding {
    public View.OnClickListener mClickHandler;
    public final Button button;
    public final LinearLayout contentLayout;
    public final EmptyView emptyView;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final Space space;
    public final WebView webView;
    /** The same views under the names the home result page reads: status bar space, close button, empty view. */
    public final Space statusBar;
    public final Button topBar;
    public final EmptyView statusView;

    public abstract void setClickHandler(View.OnClickListener onClickListener);

    /** The close button's click, as the home result page sets it. */
    public void setOnCloseClick(View.OnClickListener onClickListener) {
        setClickHandler(onClickListener);
    }

    public WebPageBinding(Object bindingComponent, View view, Button button, WebView webView, Space space, ProgressBar progressBar, EmptyView emptyView, SwipeRefreshLayout refreshLayout, LinearLayout contentLayout) {
        super(0, view, bindingComponent);
        this.button = button;
        this.webView = webView;
        this.space = space;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        // The alias fields are final and are set from the same arguments as the originals.
        // statusBar stays the space, topBar the button and statusView the empty view for the
        // object's whole life.
        this.statusBar = space;
        this.topBar = button;
        this.statusView = emptyView;
    }
}
