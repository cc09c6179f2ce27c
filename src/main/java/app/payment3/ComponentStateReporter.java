/*
 * Reports, for each app listed in the session's main info, whether that package is installed and
 * whether each of its named components is enabled, sending one analytics event per outcome. accept
 * is the entry point: it ignores the emitted integer and uses only the stored context and source.
 * For each package it reads the package info once. Then, for each named component, it gathers
 * several enable signals from the package manager into a map and derives a single isEnabled
 * verdict from them. A failed lookup also produces an event, so a listed package that gets past
 * the entry check leaves a trace.
 */
package app.payment3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.HashMap;
import java.util.Map;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import io.reactivex.functions.Consumer;

public final class ComponentStateReporter implements Consumer<Integer> {

    /**
     * Used only for package manager lookups.
     */
    public final Context context;
    /**
     * Copied into every event under "source", so reports can be told apart by caller.
     */
    public final String source;

    public ComponentStateReporter(MiApp context, String source) {
        this.context = context;
        this.source = source;
    }

    /**
     * Runs once per emitted item, and returns without sending anything when there is no main info
     * or its app list is null or empty.
     */
    @Override
    public void accept(Integer integer) throws Exception {
        String _source = this.source;
        SessionManager sessionManager = SessionManager.getInstance();
        VCProto.MainInfoResponse mainInfo = sessionManager.mainInfo;
        VCProto.AppInfo[] appInfoList;
        if (mainInfo == null || (appInfoList = mainInfo.appInfo) == null || appInfoList.length == 0) {
            return;
        }
        // Entries with an empty package name or no component names are skipped without any event.
        for (VCProto.AppInfo appInfo : appInfoList) {
            if (!TextUtils.isEmpty(appInfo.packageName) && !(appInfo.componentName == null || appInfo.componentName.length == 0)) {
                PackageInfo packageInfo;
                try {
                    // Disabled components must be included, otherwise a disabled activity would be
                    // absent from the activities array and read as not found; the flag that asks
                    // for them has a different name from API 24 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        packageInfo = context.getPackageManager().getPackageInfo(appInfo.packageName,
                                PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS);
                    } else {
                        packageInfo = context.getPackageManager().getPackageInfo(appInfo.packageName,
                                PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // An uninstalled package sends one event with isInstalled false and skips all
                    // of its components.
                    e.printStackTrace();
                    Map<String, String> map = new HashMap<>();
                    map.put("source", _source);
                    map.put("packageName", appInfo.packageName);
                    map.put("isInstalled", "false");
                    map.putAll(AnalyticsEvents.newCommonParams());
                    AnalyticsEvents.sendEvent("event_app_component_state", map);
                    continue;
                } catch (Exception e) {
                    // Any other failure sends an event carrying the exception message, or
                    // "not_found" when it has none, and also skips the package.
                    e.printStackTrace();
                    String packageName = appInfo.packageName;
                    String message = e.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = "not_found";
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("source", _source);
                    map.put("packageName", packageName);
                    map.put("message", message);
                    map.putAll(AnalyticsEvents.newCommonParams());
                    AnalyticsEvents.sendEvent("event_app_component_state", map);
                    continue;
                }
                if (packageInfo == null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("source", _source);
                    map.put("packageName", appInfo.packageName);
                    map.put("isInstalled", "false");
                    map.putAll(AnalyticsEvents.newCommonParams());
                    AnalyticsEvents.sendEvent("event_app_component_state", map);
                } else {
                    // One event is sent per non-empty component name, so a package with three
                    // listed components yields three events.
                    for (String componentName : appInfo.componentName) {
                        if (!TextUtils.isEmpty(componentName)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("isInstalled", "true");
                            map.put("packageName", appInfo.packageName);
                            map.put("componentName", componentName);
                            map.put("version_code", String.valueOf(packageInfo.versionCode));
                            map.put("version_name", packageInfo.versionName);
                            map.put("source", _source);
                            // Scans the manifest activities by exact class name; the first match
                            // sets activityEnable, and no match leaves it to be filled with
                            // "not_found" below.
                            if (packageInfo.activities != null) {
                                for (ActivityInfo activityInfo : packageInfo.activities) {
                                    if (activityInfo.name.equals(componentName)) {
                                        map.put("activityEnable", String.valueOf(activityInfo.enabled));
                                        break;
                                    }
                                }
                            }
                            if (!map.containsKey("activityEnable")) {
                                map.put("activityEnable", "not_found");
                            }
                            // If getComponentEnabledSetting throws, getActivityInfo is never tried
                            // and both keys are filled with "not_found" below; if only
                            // getActivityInfo throws, the enabled setting already stored is kept.
                            try {
                                ComponentName _componentName = new ComponentName(
                                        appInfo.packageName, componentName);
                                map.put("componentEnabledSetting",
                                        String.valueOf(context.getPackageManager().getComponentEnabledSetting(_componentName)));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    ActivityInfo _activityInfo = context.getPackageManager().getActivityInfo(_componentName, PackageManager.MATCH_ALL | PackageManager.MATCH_DISABLED_COMPONENTS);
                                    if (_activityInfo != null) {
                                        map.put("activityInfoEnabled", String.valueOf(_activityInfo.enabled));
                                    } else {
                                        map.put("activityInfoEnabled", "not_found");
                                    }
                                } else {
                                    ActivityInfo _activityInfo = context.getPackageManager().getActivityInfo(_componentName, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_DISABLED_COMPONENTS);
                                    if (_activityInfo != null) {
                                        map.put("activityInfoEnabled", String.valueOf(_activityInfo.enabled));
                                    } else {
                                        map.put("activityInfoEnabled", "not_found");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // These defaults make every event carry the same keys whatever failed
                            // above.
                            if (!map.containsKey("componentEnabledSetting")) {
                                map.put("componentEnabledSetting", "not_found");
                            }
                            if (!map.containsKey("activityInfoEnabled")) {
                                map.put("activityInfoEnabled", "not_found");
                            }
                            try {
                                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                                if (applicationInfo != null) {
                                    map.put("applicationEnable", String.valueOf(applicationInfo.enabled));
                                } else {
                                    map.put("applicationEnable", "not_found");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                map.put("applicationEnable", "not_found");
                            }
                            String activityEnabledString = String.valueOf(map.get("activityInfoEnabled"));
                            String componentEnabledString = String.valueOf(map.get("componentEnabledSetting"));
                            // "0" is the default state: fall back to the manifest's enabled flag
                            if (componentEnabledString.equals("0")) {
                                // For example, a setting of "0" with activityInfoEnabled "false"
                                // gives isEnabled false, while "1" gives true whatever the
                                // manifest says; any other value, including "not_found", counts as
                                // not enabled.
                                if ("true".equals(activityEnabledString)) {
                                    map.put("isEnabled", "true");
                                } else {
                                    map.put("isEnabled", "false");
                                }
                            } else if (componentEnabledString.equals("1")) {
                                map.put("isEnabled", "true");
                            } else {
                                map.put("isEnabled", "false");
                            }
                            // Common parameters are merged last, so on a shared key their value
                            // replaces the one set above.
                            map.putAll(AnalyticsEvents.newCommonParams());
                            AnalyticsEvents.sendEvent("event_app_component_state", map);
                        }
                    }
                }
            }
        }
    }
}
