/*
 * Builds the intent and extras used to open a payment order in another app, choosing between an
 * order's intent string and its target URL. It also reads the "extra_data" bundle from an intent
 * and turns a bundle into request parameters.
 */
package app.payment3;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class PaymentIntentHelper {

    public static Bundle withOrderExtras(Bundle extras, VCProto.PaymentOrderResponse orderResponse, String packageName) {
        // Works on a copy, so the caller's bundle is not changed; the package name is added only
        // when it is non-empty.
        Bundle bundle = new Bundle(extras);
        if (!TextUtils.isEmpty(packageName)) {
            bundle.putString("package_name", packageName);
        }
        if (orderResponse != null) {
            bundle.putString("orderId", orderResponse.orderId);
            bundle.putString("EXTRA_URL", orderResponse.targetURL);
        }
        return bundle;
    }

    /**
     * The order response must not be null. The intent string is used only if it parses and some
     * activity in packageName handles it; otherwise a VIEW intent on the target URL is built, and
     * url_type in the bundle is overwritten to record which one was used.
     */
    public static Intent resolvePaymentIntent(Bundle bundle, VCProto.PaymentOrderResponse orderResponse, String packageName) {
        Intent intent = null;
        if (!TextUtils.isEmpty(orderResponse.intentString)) {
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ?
                    Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME : Intent.URI_INTENT_SCHEME;
            try {
                intent = Intent.parseUri(orderResponse.intentString, flags);
                intent.setPackage(packageName);
                if (bundle != null) {
                    bundle.putString("url_type", "intentString");
                }
                if (intent.resolveActivity(MiApp.instance.getPackageManager()) == null) {
                    intent = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (intent == null) {
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderResponse.targetURL));
                if (bundle != null) {
                    bundle.putString("url_type", "targetURL");
                }
            } catch (Exception ignore) { }
        }
        // Whichever path produced the intent, it ends up restricted to the given package.
        if (intent != null) {
            intent.setPackage(packageName);
        }
        return intent;
    }

    public static Bundle getExtraDataBundle(Intent intent) {
        Bundle bundle = intent != null ? intent.getBundleExtra("extra_data") : null;
        // Never returns null, so callers can put values into the result directly.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static RequestParams toRequestParams(Bundle bundle) {
        RequestParams params = new RequestParams();
        if (bundle != null) {
            // Copies every key as it is; a null bundle gives empty params.
            for (String k : bundle.keySet()) {
                params.put(k, bundle.get(k));
            }
        }
        return params;
    }
}
