/*
 * Runs the browser payment channel. launchPayment checks the SKU and may ask for confirmation
 * first. startPaymentFlow then shows a progress dialog and requests a payment order, and the order
 * and error listeners it builds receive the result. openChromeTab opens the order's target URL in
 * a Custom Tab from a browser package cached in ApiExecutor.customTabsPackage. Without one, it
 * falls back to a plain view intent or a payment app picker. paymentRequest and tabSession hold
 * state across calls, and detach and startPaymentFlow release both before anything else can use
 * them.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.BrowserPaymentActivity;
import com.galtavik.happy.module.billing.ui.intent.UpiPayFragment;
import com.galtavik.happy.module.billing.util.BillingHelper;
import com.galtavik.happy.ui.widgets.ProgressDialog;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import app.payment3.PaymentIntentHelper;
import billing.payment.PaymentContext;
import ui.gift.ApiExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p/>
 * 充值跳浏览器支付
 * <p/>
 */
public final class BrowserPaymentHandler extends PaymentChannelHandler {
    /**
     * Subscription for the pending order request; it is disposed before each new request and on
     * detach so an old response cannot reach this handler.
     */
    public LambdaObserver paymentRequest;
    /**
     * Session for the tab being opened, holding the order extras; its lifecycle callback is
     * registered on the application in openChromeTab and must be unregistered by detach,
     * startPaymentFlow or the fallback branch.
     */
    public TabSession tabSession;

    public BrowserPaymentHandler(Context context, PaymentContext paymentContext) {
        super(context, paymentContext);
    }

    @Override
    public final PaymentChannelHandler clone() {
        // Copies channel, params and fragment manager into a fresh handler; the progress dialog,
        // pending request and tab session are not carried over, so the copy starts with no order
        // in flight.
        PaymentChannelHandler handler = new BrowserPaymentHandler(context, errorReporter);
        handler.setChannel(this.channel);
        handler.params.putAll(this.params);
        handler.fragmentManager = this.fragmentManager;
        return handler;
    }

    @Override
    public final String getChannelType() {
        return "BROWSER";
    }

    @Override
    public final void startPayment() {
        // 浏览器充值不需要主动发送startPayment
    }

    @Override
    public final void launchPayment(Context context, SkuItem skuItem, com.facebook.login.n_2 callActivity) {
        // A SKU without a product id is reported as an error and nothing is launched; otherwise
        // isJumpInfoActivity decides whether a confirm dialog, whose listener is given this
        // handler and SKU, comes before the order request.
        if (PaymentChannelHandler.hasProductId(skuItem)) {
            if (isJumpInfoActivity()) {
                showConfirmDialog(skuItem, new ConfirmDialogListener(this, skuItem));
            } else {
                startPaymentFlow(skuItem);
            }
        } else {
            reportError(skuItem, "invalid skuItem", null);
        }
    }

    @Override
    public final void detach() {
        super.detach();
        // Disposing stops the order request's callbacks from running after the handler is
        // detached.
        if (paymentRequest != null) {
            DisposableHelper.dispose(paymentRequest);
        }

        // Unregistering stops the application from forwarding activity events to the session of a
        // detached handler.
        if (tabSession != null && tabSession.lifecycleCallback != null) {
            MiApp.instance.unregisterActivityLifecycleCallbacks(tabSession.lifecycleCallback);
        }
    }

    public final void openChromeTab(SkuItem skuItem, VCProto.PaymentOrderResponse response, PaymentHandlerRef paymentHandlerRef) {
        // The order extras are merged into the params bundle; this same bundle object is kept by
        // the TabSession, so the package_name added below is also seen by the session's later
        // result report.
        Bundle bundle = PaymentIntentHelper.withOrderExtras(buildParams(skuItem, null), response, null);

        Context context = this.context;
        // The context must be an Activity here; any other context makes this cast throw.
        tabSession = new TabSession((Activity) context, bundle);
        // The watcher is stored in the session before registration so every exit path can find and
        // unregister it.
        MiApp.instance.registerActivityLifecycleCallbacks(tabSession.lifecycleCallback = new ResumeWatcher(tabSession));

        // Custom Tabs intent built by hand from extras keys; it is only used on the branch where a
        // Custom Tabs package is known.
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        int color = -1;

        Bitmap bitmapClose = BitmapFactory.decodeResource(MiApp.instance.getResources(), R.drawable.ic_bar_back);
        actionIntent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", bitmapClose);

        // The session key marks the intent as a Custom Tab for the browser even though the binder
        // is null.
        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
            actionIntent.putExtras(sessionBundle);
        }
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        Integer color2 = color;
        Bundle mColorSchemeParamBundle = new Bundle();
        if (color2 != null) {
            mColorSchemeParamBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color2);
        }
        actionIntent.putExtras(mColorSchemeParamBundle);
        actionIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        Uri targetUri = Uri.parse(response.targetURL);
        String productId = skuItem.getProductId();

        // The chosen package is cached in a static field, so the lookup and its two analytics
        // events run only while that field is null, which includes every call after a lookup that
        // found nothing.
        String specificPackage = ApiExecutor.customTabsPackage;

        if (specificPackage == null) {
            Activity activity = (Activity) context;
            PackageManager packageManager = activity.getPackageManager();

            // A generic http URL is used only to ask which apps handle web links and which one is
            // the default.
            Uri uri = Uri.parse("http://www.example.com");
            Intent browseIntent = new Intent("android.intent.action.VIEW", uri);
            ResolveInfo resolveInfo = packageManager.resolveActivity(browseIntent, 0);

            String defaultPackageName = null;
            if (resolveInfo != null) {
                defaultPackageName = resolveInfo.activityInfo.packageName;
            }
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(browseIntent, 0);

            EventParams eventParams = AnalyticsEvents.newCommonParams();
            // Logs every web-capable package as a JSON list; if building the list fails the field
            // is left out but the event is still sent.
            if (resolveInfoList != null) {
                try {
                    JsonArray jsonArray = new JsonArray();
                    Iterator<ResolveInfo> iterator = resolveInfoList.iterator();
                    while (iterator.hasNext()) {
                        ResolveInfo resolve = iterator.next();
                        try {
                            jsonArray.add(resolve.activityInfo.packageName);
                        } catch (Exception e) {
                            // entries that cannot be read are skipped
                        }
                    }
                    eventParams.put("resolve_packages", jsonArray.toString());
                } catch (Throwable throwable) {
                    // the event is sent without the package list
                }
            }
            AnalyticsEvents.sendEvent("event_resolved_activity_list", eventParams);

            ArrayList<String> finalResolveList = new ArrayList<>();

            // Keeps only packages that also expose a Custom Tabs service, checked by resolving the
            // service action against each package in turn.
            for (ResolveInfo info : resolveInfoList) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    finalResolveList.add(info.activityInfo.packageName);
                }
            }
            eventParams = AnalyticsEvents.newCommonParams();
            try {
                JsonArray jsonArray = new JsonArray();
                for (String packageName : finalResolveList) {
                    jsonArray.add(packageName);
                }
                eventParams.put("resolve_packages", jsonArray.toString());
            } catch (Throwable throwable2) {
                // the event is sent without the package list
            }
            AnalyticsEvents.sendEvent("event_packages_supporting_customtabs", eventParams);

            // No supporting package leaves the cache null, and exactly one is taken. With several,
            // the default browser is taken only if it exists, supports Custom Tabs and no
            // specialized handler for the web intent exists. Otherwise four fixed browser packages
            // are tried in order, and if none matches the cache stays null. For example,
            // supporting [A, B] with default B and no specialized handler gives B.
            if (finalResolveList.isEmpty()) {
                ApiExecutor.customTabsPackage = null;
            } else if (finalResolveList.size() == 1) {
                ApiExecutor.customTabsPackage = finalResolveList.get(0);
            } else if (TextUtils.isEmpty(defaultPackageName) || ApiExecutor.hasSpecializedHandler(activity, browseIntent) || !finalResolveList.contains(defaultPackageName)) {
                if (finalResolveList.contains("com.android.chrome")) {
                    ApiExecutor.customTabsPackage = "com.android.chrome";
                } else if (finalResolveList.contains("com.chrome.beta")) {
                    ApiExecutor.customTabsPackage = "com.chrome.beta";
                } else if (finalResolveList.contains("com.chrome.dev")) {
                    ApiExecutor.customTabsPackage = "com.chrome.dev";
                } else if (finalResolveList.contains("com.google.android.apps.chrome")) {
                    ApiExecutor.customTabsPackage = "com.google.android.apps.chrome";
                }
            } else {
                ApiExecutor.customTabsPackage = defaultPackageName;
            }
            // Read back from the cache so a null result falls through to the plain intent branch
            // below.
            specificPackage = ApiExecutor.customTabsPackage;
        }

        if (specificPackage == null) {
            ArrayList<String> packages = new ArrayList<>();
            Activity activity = (Activity) context;
            PackageManager packageManager = activity.getPackageManager();

            Uri uri = Uri.parse("http://www.example.com");
            Intent browseIntent = new Intent("android.intent.action.VIEW", uri);
            ResolveInfo resolveInfo = packageManager.resolveActivity(browseIntent, 0);

            String defaultPackageName = null;
            if (resolveInfo != null) {
                defaultPackageName = resolveInfo.activityInfo.packageName;
            }
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(browseIntent, 0);

            ArrayList<String> resolvePackageNameList = new ArrayList<>();
            for (ResolveInfo resolveInfoX : resolveInfoList) {
                resolvePackageNameList.add(resolveInfoX.activityInfo.packageName);
            }

            // Same default rule as above, but over all web-capable packages; two browsers with no
            // default give a list of two and reach the picker branch, while one default gives a
            // list of one.
            if (TextUtils.isEmpty(defaultPackageName) || ApiExecutor.hasSpecializedHandler(activity, browseIntent) || !resolvePackageNameList.contains(defaultPackageName)) {
                packages.addAll(resolvePackageNameList);
            } else {
                packages.add(defaultPackageName);
            }

            // A single package gets a plain VIEW intent pinned to it; a launch failure is reported
            // through the error reporter instead of being thrown.
            if (packages.size() == 1) {
                bundle.putString("package_name", packages.get(0));
                AnalyticsEvents.trackPaymentBrowserLaunch(bundle, skuItem.getProductId(), "ChromeTab callback", true);

                Uri pdUri = Uri.parse(response.targetURL);
                Intent intent = new Intent("android.intent.action.VIEW", pdUri);
                intent.setPackage(packages.get(0));

                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    ((billing.payment.BillingHelper) errorReporter).reportError("can not startActivity", e.toString());
                }
            } else {
                // No tab is opened on this path, so the resume watcher registered above is
                // removed.
                if (tabSession != null && tabSession.lifecycleCallback != null) {
                    MiApp.instance.unregisterActivityLifecycleCallbacks(tabSession.lifecycleCallback);
                }

                // With a handler reference, that handler's sorted apps decide the outcome. An
                // empty list shows the channel description as a toast and logs the app as not
                // installed. Otherwise chooseAppAndPay runs, and a false result from it means no
                // fragment manager was found.
                if (paymentHandlerRef != null) {
                    BrowserPaymentHandler handler = paymentHandlerRef.handler;
                    ArrayList payAppInfos = handler.getSortedApps(handler.context);
                    if (payAppInfos == null || payAppInfos.isEmpty()) {
                        String message = handler.getChannelDesc();
                        if (!TextUtils.isEmpty(message)) {
                            Toast.makeText(MiApp.instance, message, 0).show();
                        }
                        AnalyticsEvents.trackPaymentNotInstalled(handler.params, skuItem.getProductId());
                    } else {
                        boolean res = handler.chooseAppAndPay(payAppInfos, skuItem, response);
                        if (!res) {
                            ((billing.payment.BillingHelper) handler.errorReporter).reportError("fragment manager null", null);
                        }
                    }
                } else {
                    // Without a handler reference, the not-installed path runs on this handler's
                    // own description and params.
                    String message = getChannelDesc();
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(MiApp.instance, message, 0).show();
                    }
                    AnalyticsEvents.trackPaymentNotInstalled(params, skuItem.getProductId());
                }
            }
        } else {
            // Custom Tab path: the prepared intent is pinned to the chosen package and pointed at
            // the order's target URL, and the launch is logged after it starts.
            Intent intent = actionIntent;
            intent.setPackage(specificPackage);
            intent.setData(targetUri);
            ContextCompat.startActivity((Activity) context, intent, null);
            bundle.putString("package_name", specificPackage);
            AnalyticsEvents.trackPaymentBrowserLaunch(bundle, productId, "ChromeTab", true);
        }
    }

    /**
     * Pays at once when findInstalledApp names a package. Otherwise it shows a picker fragment,
     * taking the fragment manager from a MiVideoChatActivity context when none is set. It returns
     * false only when no fragment manager can be found, and then nothing is shown.
     */
    public final boolean chooseAppAndPay(ArrayList payAppInfos, SkuItem skuItem, VCProto.PaymentOrderResponse response) {
        String packageName = findInstalledApp(payAppInfos);
        if (!TextUtils.isEmpty(packageName)) {
            launchBrowserPayment(packageName, skuItem, response, true);
            return true;
        }
        if (fragmentManager == null) {
            if (context instanceof MiVideoChatActivity) {
                fragmentManager = ((MiVideoChatActivity) context).getSupportFragmentManager();
            }
        }
        if (fragmentManager != null) {
            // The app list is copied so the fragment holds its own list rather than the caller's.
            UpiPayFragment.newInstance(new ArrayList<>(payAppInfos), this, skuItem, channel.icon, response)
                    .show(fragmentManager, UpiPayFragment.class.getSimpleName());

            String productId = skuItem.getProductId();
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.putAll(AnalyticsEvents.bundleToParams(params));
            eventParams.put("sku", productId);
            AnalyticsEvents.sendEvent("event_payment_choose_app_page_show", eventParams);
            return true;
        }
        return false;
    }

    public final void launchBrowserPayment(String packageName, SkuItem skuItem, VCProto.PaymentOrderResponse orderResponse, boolean notInstalledToast) {
        // The params carry the chosen package; they and the order response go to
        // BrowserPaymentActivity as extras, and the launch is logged before the activity starts.
        Bundle extraData = buildParams(skuItem, packageName);
        AnalyticsEvents.trackPaymentBrowserLaunch(extraData, skuItem.getProductId(), "browser", notInstalledToast);
        int defaultCode = BrowserPaymentActivity.defaultCode;
        Intent intent = new Intent(context, BrowserPaymentActivity.class);
        intent.putExtra("extra_data", extraData);
        intent.putExtra("extra_create_order_resp", orderResponse);
        context.startActivity(intent);
    }

    public final void startPaymentFlow(SkuItem skuItem) {
        // Earlier request and tab watcher are released first so a previous attempt's callbacks
        // cannot act during this one.
        if (paymentRequest != null) {
            DisposableHelper.dispose(paymentRequest);
        }

        if (tabSession != null && tabSession.lifecycleCallback != null) {
            MiApp.instance.unregisterActivityLifecycleCallbacks(tabSession.lifecycleCallback);
        }

        // The dialog is created once and reused across attempts.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }

        progressDialog.showCancelable(false);
        Bundle bundleData = buildParams(skuItem, null);
        PaymentOrderCallback callback = new PaymentOrderCallback(this, bundleData, skuItem);
        com.google.firebase.messaging.n_2 errorListener = new com.google.firebase.messaging.n_2(1, this, skuItem, bundleData);

        // The order request is built from the same params bundle the callbacks hold; the returned
        // observer is kept so detach or a new attempt can dispose it.
        paymentRequest = (LambdaObserver) ApiExecutor.subscribe(ApiProvider.requestPaymentOrder(PaymentIntentHelper.toRequestParams(bundleData)), null, callback, errorListener);
    }

    /**
     * Pairs the launching activity's simple class name with the order extras and holds the
     * registered lifecycle callback so it can be removed later.
     */
    public static final class TabSession {
        public ResumeWatcher lifecycleCallback;
        public final String activityName;
        public final Bundle extras;

        public TabSession(Activity activity, Bundle bundle) {
            activityName = activity.getClass().getSimpleName();
            extras = bundle;
        }

        /**
         * Writes result and message into the shared extras bundle, so a later call overwrites
         * earlier values, then sends the whole bundle through the billing helper.
         */
        public final void reportResult(String result, String msg) {
            Bundle bundle = this.extras;
            bundle.putString("extra_result", result);
            bundle.putString("extra_msg", msg);
            BillingHelper.getInstance().getClass();
            com.galtavik.happy.module.billing.util.BillingHelper.sendResult(bundle);
        }
    }

}
