/*
 * Hosts a payment web page and exposes PaymentJsBridge to its script under the name "callback".
 * The bridge forwards calls to the attached context when that context implements PaymentCallback.
 */
package webpayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import webview.BaseWebFragment;

public class PaymentFragment extends BaseWebFragment {

    /**
     * Set only while attached, and only if the context implements the interface. Otherwise it is
     * null, which the bridge checks before each call.
     */
    public PaymentCallback callback;

    @Override
    public final Object createJsBridge() {
        return new PaymentJsBridge(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentCallback) {
            callback = (PaymentCallback) context;
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Skipped when the base class made no web view, leaving the page without the bridge.
        if (webView != null) {
            webView.addJavascriptInterface(new PaymentJsBridge(this), "callback");
        }
        return onCreateView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach, so bridge calls after that do nothing.
        callback = null;
    }
}
