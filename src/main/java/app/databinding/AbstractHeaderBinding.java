/*
 * An abstract data-binding base that only keeps references to the page's views. The subclass
 * passes every view once to the constructor, and each field is final, so the activity reads the
 * same views for the screen's whole life. Nothing checks for null.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;

/**
 * Base of the activity page screen (activity_activity_page) that ActivityPageActivity drives: the
 * status-bar placeholder and header spaces, the title header, the web view in its refresh layout,
 * the progress bar, the refresh button and the load-error view.
 */
public abstract class AbstractHeaderBinding extends ViewDataBinding {
    public final Space headerLayout;
    /**
     * The page content. It sits inside webContainer, so a pull-to-refresh gesture arrives through
     * that layout and not through the web view.
     */
    public final WebView webView;
    public final Space statusBarPlaceholder;
    public final MessageChatHeader titleView;
    public final ProgressBar progressBar;
    public final ImageView refreshButton;
    public final EmptyView loadErrorView;
    public final SwipeRefreshLayout webContainer;

    /**
     * headerLayout and statusBarPlaceholder are both Space parameters, first and third. Swapping
     * them compiles but sizes the wrong gap; the same goes for the other parameters that share a
     * type.
     */
    public AbstractHeaderBinding(Object bindingComponent, View root, Space headerLayout, WebView webView,
            Space statusBarPlaceholder, MessageChatHeader titleView, ProgressBar progressBar, ImageView refreshButton,
            EmptyView loadErrorView, SwipeRefreshLayout webContainer) {
        super(0, root, bindingComponent);
        this.headerLayout = headerLayout;
        this.webView = webView;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
        this.loadErrorView = loadErrorView;
        this.webContainer = webContainer;
    }
}
