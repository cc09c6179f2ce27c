/*
 * Abstract holder for a web page layout with a Space, a nested BillingProgressBinding, a
 * FrameLayout container and a WebView. It passes 1 as the first ViewDataBinding constructor
 * argument.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {
    public final Space spacer;
    /**
     * Holds the constructor's progressBar argument, which is a whole nested binding rather than a
     * single view.
     */
    public final BillingProgressBinding mHeader;

    public final FrameLayout container;
    public final WebView webView;

    public WebBinding(Object bindingComponent, View root
            , Space spacer, BillingProgressBinding progressBar
            , FrameLayout container, WebView webview) {
        super(1, root, bindingComponent);
        this.spacer = spacer;
        this.mHeader = progressBar;
        this.container = container;
        this.webView = webview;
    }
}
