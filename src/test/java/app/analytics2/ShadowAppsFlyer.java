/*
 * Robolectric shadow for the SDK class named in @Implements. Its logEvent with the same signature
 * replaces the real one with an empty body, so events leave no trace and the request listener is
 * never called back.
 */
package app.analytics2;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's event sending on this host (robolectric.properties names it). The SDK
 * builds each event's request with classes it keeps encrypted and loads as dex
 * (InMemoryDexClassLoader), which a JVM cannot run: its worker threads died with an
 * ExceptionInInitializerError. Events are dropped here: analytics needs no success and must not
 * reach the network.
 */
@Implements(className = "com.appsflyer.internal.AFb1xSDK")
public class ShadowAppsFlyer {
    @Implementation
    protected void logEvent(Context context, String name, Map<String, Object> values, AppsFlyerRequestListener listener) {
    }
}
