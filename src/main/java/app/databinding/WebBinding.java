package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a web page with a spacer and an included progress-bar binding.
 */
public abstract class WebBinding extends ViewDataBinding {
    public final Space spacer;
    public final BillingProgressBinding progressBar;

    public final FrameLayout mFlag;
    public final WebView webview;

    public WebBinding(Object bindingComponent, View root
            , Space spacer, BillingProgressBinding progressBar
            , FrameLayout container, WebView webview) {
        // One observed local field, unlike the zero used by most bases here.
        super(1, root, bindingComponent);
        this.spacer = spacer;
        this.progressBar = progressBar;
        this.mFlag = container;
        this.webview = webview;
    }
}
