/*
 * Static device helpers: density-based unit conversion, screen size and layout direction,
 * connectivity, timestamp text, device ids and hashes, and the device's country. Many methods are
 * aliases that delegate to one implementation, so a change there reaches every alias. The
 * no-argument variants read AppContextHolder.appContext and fall back to "" or the locale's
 * country when it is null. The constructor is protected so DisplayUtils and DensityUtils can
 * extend it, and the class holds no instance state.
 */
package com.galtavik.happy.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import app.context.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Device facts and unit conversions. {@link DisplayUtils} and {@link DensityUtils} are the same
 * helpers under the names other screens call them by.
 */
public class DeviceUtils {

    public static final String TAG = "MiVideoChat";

    /** The device's language, as the share and web pages ask for it. */
    public static final String language = Locale.getDefault().getLanguage();

    /** Maker and model of the device. */
    public static final String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL;

    /** Default topic for push messages to every user. */
    public static final String FCM_TOPIC = "/topics/all";

    protected DeviceUtils() {
    }

    // ---- units ----

    public static float density() {
        // Reads the system resources, so a context's configuration overrides don't affect it.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * density());
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPxF(Context context, float dp) {
        // Unrounded, for drawing code that needs fractional pixels: 10 dp at density 2.75 stays
        // 27.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dpToPxF(context, dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Play store prices come in micro units: 1,990,000 is 1.99. */
    public static double priceMicrosToDouble(long priceMicros) {
        return priceMicros / 1_000_000.0;
    }

    // ---- screen ----

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean isRtl() {
        // Derived from the default locale rather than from a view, so it gives an answer before
        // any layout exists.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isRtlLayout() {
        return isRtl();
    }

    /** The rating screen's star animation runs the other way in a right-to-left layout. */
    public static boolean isEligible() {
        return isRtl();
    }

    /** A context whose configuration carries the default locale and its layout direction. */
    public static Context wrapContext(Context base) {
        // Copies the configuration so the base context's own is left unchanged;
        // createConfigurationContext returns a new context whose resources resolve for the default
        // locale and direction.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        configuration.setLayoutDirection(Locale.getDefault());
        return base.createConfigurationContext(configuration);
    }

    // ---- network ----

    public static boolean isNetworkAvailable(Context context) {
        // A null context, or a missing connectivity service, counts as offline instead of
        // throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that exists but has not
        // finished connecting also gives false.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    // ---- time ----

    public static String formatTime(long millis) {
        // A new formatter per call keeps SimpleDateFormat from being shared between threads;
        // Locale.US keeps the digits ASCII, and the device's time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static String formatCurrentTime(long millis) {
        return formatTime(millis);
    }

    public static String formatUserTime(long millis) {
        return formatTime(millis);
    }

    // ---- ids ----

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Returns "" instead of null so callers can hash or concatenate it without a null check.
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getDeviceId() {
        Context context = AppContextHolder.appContext;
        // Without an application context there is nothing to query, so the id is "".
        return context == null ? "" : getAndroidId(context);
    }

    /** The A/B group of this device: a stable number 0-9 from its id. */
    public static int getUserGroupId(Context context) {
        // The remainder is taken before Math.abs, so a negative hash stays in range: a hash of -13
        // gives -3, then 3. The same id always lands in the same group.
        return Math.abs(getAndroidId(context).hashCode() % 10);
    }

    public static String getFileMD5(PackageInfo packageInfo) {
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            return null;
        }
        // Hashes the installed package file at sourceDir; try-with-resources closes the stream on
        // every path, including the failure path.
        try (InputStream in = new FileInputStream(new File(packageInfo.applicationInfo.sourceDir))) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop; the 8 KB buffer keeps
            // memory use flat however large the file is.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return hex(digest.digest());
        } catch (Exception e) {
            // Any read or digest failure yields null, the same result as a missing package.
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getSignatureMD5(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first signer's certificate is hashed; no signatures gives null.
            return hex(MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray()));
        } catch (Exception e) {
            return null;
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0-255, so each byte gives exactly two
            // lower-case hex digits: byte -1 becomes "ff" and 10 becomes "0a".
            builder.append(String.format(Locale.US, "%02x", b & 0xFF));
        }
        return builder.toString();
    }

    // ---- country ----

    /** The SIM's or the network's country, else the locale's, upper case. */
    public static String getCountryCode() {
        Context context = AppContextHolder.appContext;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // The SIM's country wins; the network's is used only when the SIM reports none.
                String country = tm.getSimCountryIso();
                if (TextUtils.isEmpty(country)) {
                    country = tm.getNetworkCountryIso();
                }
                if (!TextUtils.isEmpty(country)) {
                    // Upper-casing with Locale.US keeps letters such as "i" from changing under a
                    // Turkish default locale, so "tr" becomes "TR".
                    return country.toUpperCase(Locale.US);
                }
            }
        }
        return getDefaultCountryCode();
    }

    public static String getDefaultCountryCode() {
        // This can be "" when the default locale carries no country.
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    public static String getFallbackCountryCode() {
        return getDefaultCountryCode();
    }

    public static String getDeviceCountry() {
        return getDefaultCountryCode();
    }

    public static String getFcmTopic() {
        return FCM_TOPIC;
    }
}
