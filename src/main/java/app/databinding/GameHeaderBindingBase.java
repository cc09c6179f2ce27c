/*
 * Holds the game screen's views, handed in by a subclass and stored one-to-one in final fields,
 * and tracks no observable fields. Only statusBarView and toolbarView share a type, HeadView, so
 * the compiler catches most argument-order mistakes but not a swap of these two.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

/**
 * Base of the game screen's binding (activity_game, ChatHeaderBinding): the status-bar and
 * top-bar head views, the header, the game's web view in its refresh layout, the progress bar and
 * the load-status view. The parameters follow the ids in alphabetical order, as ChatHeaderBinding
 * passes them.
 */
public abstract class GameHeaderBindingBase extends ViewDataBinding {
    public final HeadView statusBarView;
    public final WebView webView;
    public final HeadView toolbarView;
    public final MessageChatHeader headerView;
    public final ProgressBar progressBar;
    public final EmptyView loadStatusView;
    public final SwipeRefreshLayout refreshLayout;

    public GameHeaderBindingBase(Object bindingComponent, View root, HeadView statusBarView, WebView webView,
            HeadView toolbarView, MessageChatHeader headerView, ProgressBar progressBar, EmptyView loadStatusView,
            SwipeRefreshLayout refreshLayout) {
        // With zero local fields, the base watches no observable, so nothing in this class
        // triggers a rebind by itself.
        super(0, root, bindingComponent);
        this.statusBarView = statusBarView;
        this.webView = webView;
        this.toolbarView = toolbarView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.loadStatusView = loadStatusView;
        this.refreshLayout = refreshLayout;
    }
}
