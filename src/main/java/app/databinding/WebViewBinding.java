/*
 * Holds the views of a web page screen: a WebView, its title, a header view, an empty-state view
 * and a SwipeRefreshLayout. Some constructor parameter names differ from the fields they fill,
 * since pageTopbar is stored as statusBarView and pageEmpty as loadStatusView, so callers must
 * match arguments by position.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.HeadView;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView loadStatusView;
  @NonNull
  public final HeadView statusBarView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final TextView title;
  @NonNull
  public final WebView webView;
public WebViewBinding(Object _bindingComponent, View _root, WebView webview,
      TextView title, HeadView pageTopbar, EmptyView pageEmpty,
      SwipeRefreshLayout refreshLayout) {
    super(0, _root, _bindingComponent);
    this.webView = webview;
    this.title = title;
    this.statusBarView = pageTopbar;
    this.loadStatusView = pageEmpty;
    this.refreshLayout = refreshLayout;
  }
}
