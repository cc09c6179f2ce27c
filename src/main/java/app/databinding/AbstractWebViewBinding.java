/*
 * Base binding for a layout with a header progress binding, a spacer, a nested toolbar binding, a
 * body layout and a WebView, all set once by a subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    public final LinearLayout bodyLayout;
    public final BillingProgressBinding headerBinding;
    /** headerBinding under the name the concrete binding uses. */
    public final BillingProgressBinding progressBinding;
    public final Space spacer;
    public final IconTextBinding5 toolbarBinding;
    public final WebView webView;

    public AbstractWebViewBinding(Object _bindingComponent, View _root, BillingProgressBinding headerBinding, Space spacer, IconTextBinding5 toolbarBinding, LinearLayout bodyLayout, WebView webView) {
        // Passes 2 as the first super argument; the toolbar binding, spacer, body layout and
        // WebView are stored exactly as given.
        super(2, _root, _bindingComponent);
        this.headerBinding = headerBinding;
        this.progressBinding = headerBinding;
        this.spacer = spacer;
        this.toolbarBinding = toolbarBinding;
        this.bodyLayout = bodyLayout;
        this.webView = webView;
    }
}
