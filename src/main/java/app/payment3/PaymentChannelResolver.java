/*
 * Finds which installed apps can handle a payment channel's intent URI, and starts a background
 * check of app component states. queryResolvePackages parses the channel's configured URI and asks
 * the package manager for matching activities. It logs the raw and the filtered package lists as
 * two analytics events, then returns the filtered list. checkComponentStates hands the work to
 * ComponentStateReporter on the IO scheduler.
 */
package app.payment3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class PaymentChannelResolver {

    /**
     * Returns null when the channel, its intent config or a parsable intent is missing, or when no
     * activity resolves; a non-null result can still be empty if every resolved package is
     * blocked.
     */
    public static ArrayList queryResolvePackages(Context context, VCProto.PaymentChannel channel, String source) {
        if (channel == null) {
            return null;
        }
        VCProto.IntentConfig config = channel.intentConfig;
        if (config == null) {
            return null;
        }
        List blockList = Arrays.asList(config.appBlockList);
        // From API 22 the parser also accepts android-app: URIs in addition to intent: ones.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ?
                Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME : Intent.URI_INTENT_SCHEME;
        Intent intent = null;
        try {
            intent = Intent.parseUri(config.uRI, flags);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (intent == null) {
            return null;
        }

        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);

        // This first event lists every resolved package as a JSON array string, blocked packages
        // and duplicates included.
        EventParams allParamsMap = AnalyticsEvents.newCommonParams();
        if (resolveInfos != null) {
            try {
                JsonArray packages = new JsonArray();
                for (ResolveInfo info : resolveInfos) {
                    try {
                        packages.add(info.activityInfo.packageName);
                    } catch (Exception ignore) { }
                }
                allParamsMap.put("resolve_packages", packages.toString());
            } catch (Throwable ignore) { }
        }
        allParamsMap.put("url", config.uRI);
        allParamsMap.put("channel_name", channel.channelName);
        allParamsMap.put("channel_type", channel.channelType);
        if (!TextUtils.isEmpty(source)) {
            allParamsMap.put("source", source);
        }
        AnalyticsEvents.sendEvent("event_intent_resolved_packages", allParamsMap);

        if (resolveInfos.isEmpty()) {
            return null;
        } else {
            // Keeps first-seen order while dropping blocked and repeated packages; for example,
            // resolved [a, b, a, c] with block list [b] gives [a, c].
            ArrayList<String> uniqueSupportPackages = new ArrayList<>();
            for (ResolveInfo info : resolveInfos) {
                final String packageName = info.activityInfo.packageName;
                if (!blockList.contains(packageName)
                        && !uniqueSupportPackages.contains(packageName)) {
                    uniqueSupportPackages.add(packageName);
                }
            }

            EventParams paramsMap = AnalyticsEvents.newCommonParams();
            try {
                JsonArray packages = new JsonArray();
                for (String packageName : uniqueSupportPackages) {
                    try {
                        packages.add(packageName);
                    } catch (Exception ignore) { }
                }
                paramsMap.put("resolve_packages", packages.toString());
            } catch (Throwable ignore) { }
            paramsMap.put("url", config.uRI);
            paramsMap.put("channel_name", channel.channelName);
            paramsMap.put("channel_type", channel.channelType);
            if (!TextUtils.isEmpty(source)) {
                paramsMap.put("source", source);
            }
            AnalyticsEvents.sendEvent("event_intent_support_packages", paramsMap);

            return uniqueSupportPackages;
        }
    }

    /**
     * Returns at once; the report is built off the calling thread, and any error is only printed.
     */
    public static void checkComponentStates(MiApp context, String source) {
        Observable observable = Observable.just(1);
        Scheduler scheduler = Schedulers.io();
        observable.subscribeOn(scheduler).subscribeOn(scheduler)
                .subscribe(new ComponentStateReporter(context, source), new StackTracePrinter(), Functions.EMPTY_ACTION);
    }
}
