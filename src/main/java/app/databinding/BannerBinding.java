/*
 * An abstract data-binding base that stores the page's views in final fields, set once by its
 * subclass. GameWebPage reads them: CardClickListener reloads webView from the refresh button, and
 * MoreClickListener does the same from the empty view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.module.chat.header.ActivityViewHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

/**
 * Base of the activity web page with a header (view_activity_page) that GameWebPage drives: the
 * status-bar and top-bar spaces, the header, the web view in its refresh layout, the progress bar,
 * the refresh button and the empty view.
 */
public abstract class BannerBinding extends ViewDataBinding {
    public final Space topBar;
    public final WebView webView;
    public final Space statusBarView;
    public final ActivityViewHeader header;
    public final ProgressBar progressBar;
    public final ImageView refreshButton;
    public final EmptyView emptyView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * topBar and statusBarView are both Space parameters, at first and third place. Swapping them
     * compiles but sizes the wrong gap, so keep the declared order.
     */
    public BannerBinding(Object bindingComponent, View root, Space topBar, WebView webView, Space statusBarView,
            ActivityViewHeader header, ProgressBar progressBar, ImageView refreshButton, EmptyView emptyView,
            SwipeRefreshLayout refreshLayout) {
        super(0, root, bindingComponent);
        this.topBar = topBar;
        this.webView = webView;
        this.statusBarView = statusBarView;
        this.header = header;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }
}
