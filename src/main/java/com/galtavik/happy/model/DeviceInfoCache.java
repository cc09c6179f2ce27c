/*
 * Collects a snapshot of device, locale, network, display and time-zone details into one lazily
 * built CachedInfo held by a process-wide singleton. The first getter call, or refresh, builds it
 * from MiApp.instance, and building refuses to run on the main thread, so the first read must
 * happen on a background thread. After that, getters only read the cached object until clean drops
 * it or refresh replaces it. getAndroidId(true) and setConfigLanguage patch single fields in
 * place, and missing strings are stored as "" through checkNull.
 */
package com.galtavik.happy.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.LocaleSetter;

import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.prefs.ConfigPreferences;

public class DeviceInfoCache {
    private static DeviceInfoCache instance;
    private CachedInfo cachedInfo;

    private DeviceInfoCache() {
    }

    private CachedInfo buildCachedInfo(Context context) {
        // Throws when run on the main looper's thread. Because getCachedInfo builds on demand, any
        // getter called there while nothing is cached throws as well.
        if (isUiThread()) {
            throw new RuntimeException("buildCachedInfo must be run on a non-ui thread");
        }
        // May be null; in that case netCarrier stays null while networkCountry is set to "".
        TelephonyManager ts = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CachedInfo cachedInfo = new CachedInfo();
        cachedInfo.setAndroidId(checkNull(DeviceUtils.getAndroidId(context)));
        cachedInfo.setConfigLanguage(checkNull(LocaleSetter.getInstance().getUserLocale().toString()));
        if (ts != null) {
            cachedInfo.setNetCarrier(checkNull(ts.getNetworkOperatorName()));
            cachedInfo.setNetworkCountry(checkNull(ts.getNetworkCountryIso()));
        } else {
            cachedInfo.setNetworkCountry("");
        }
        // Stays -1 when there is no ConnectivityManager or no active network; otherwise it holds
        // the active network's type constant.
        int networkType = -1;
        Object object = MiApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != object && object instanceof ConnectivityManager) {
            NetworkInfo netInfo = ((ConnectivityManager) object).getActiveNetworkInfo();
            if (null != netInfo) {
                netInfo.getType();
                networkType = netInfo.getType();
            }
        }
        cachedInfo.setNetworkType(networkType);
        cachedInfo.setDeviceCountry(checkNull(DeviceUtils.getDeviceCountry()));
        cachedInfo.setFingerprint(Build.FINGERPRINT);
        // The IMEI field is always stored as "".
        cachedInfo.setImei("");
        cachedInfo.setLocalLanguage(checkNull(Locale.getDefault().getLanguage()));
        String mac = "";
        try {
            // Looks only for the interface named wlan0, ignoring case. The first match ends the
            // search whether or not it has a hardware address.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intF : interfaces) {
                if (intF.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = intF.getHardwareAddress();
                    if (macBytes == null) {
                        break;
                    }
                    StringBuilder buf = new StringBuilder();
                    // Each byte becomes two upper-case hex digits and a colon, and the last colon
                    // is then removed. For example, bytes 0x0A and (byte) 0xFF give "0A:FF:" and
                    // then "0A:FF". A negative byte still prints as two digits because Formatter
                    // treats a Byte as 8 bits.
                    for (byte aByte : macBytes) {
                        buf.append(String.format("%02X:", aByte));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    mac = buf.toString();
                    break;
                }
            }
        } catch (Exception e) {
        }
        // Any exception while listing interfaces leaves mac as "".
        cachedInfo.setMac(checkNull(mac));
        cachedInfo.setModel(Build.MODEL);
        cachedInfo.setOsVersion(Build.VERSION.RELEASE);
        cachedInfo.setProduct(Build.PRODUCT);
        cachedInfo.setSdkInt(Build.VERSION.SDK_INT);
        cachedInfo.setVendor(Build.MANUFACTURER);
        cachedInfo.setTimezoneId(checkNull(Calendar.getInstance().getTimeZone().getID()));
        // getRawOffset is in milliseconds and ignores daylight saving, so a zone at UTC+05:30
        // gives 19800000.
        cachedInfo.setTimezoneOffset(Calendar.getInstance().getTimeZone().getRawOffset());
        // Read from preferences with "" as the default, so it stays "" until something stores that
        // key.
        cachedInfo.setGpCurrency(ConfigPreferences.getInstance().getString("gp_currency", ""));
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width and height are the display metrics' pixel sizes at build time, so they reflect the
        // orientation at that moment.
        cachedInfo.setDensity(displayMetrics.densityDpi);
        cachedInfo.setScreenHeight(displayMetrics.heightPixels);
        cachedInfo.setScreenWidth(displayMetrics.widthPixels);
        return cachedInfo;
    }

    private String checkNull(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }

    public static DeviceInfoCache get() {
        if (instance == null) {
            synchronized (DeviceInfoCache.class) {
                if (instance == null) {
                    instance = new DeviceInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Builds only when nothing is cached. The method is synchronized, so concurrent first reads
     * share one build.
     */
    private synchronized CachedInfo getCachedInfo() {
        if (cachedInfo == null) {
            cachedInfo = buildCachedInfo(MiApp.instance);
        }
        return cachedInfo;
    }

    private boolean invalid(String cache) {
        return TextUtils.isEmpty(cache) || TextUtils.equals(cache, "");
    }

    private boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Only drops the reference. The next getter rebuilds the snapshot, and that rebuild again must
     * not run on the main thread.
     */
    public void clean() {
        if (null != cachedInfo) {
            cachedInfo = null;
        }
    }

    /**
     * When the cached id is "" and isLogin is true, it asks DeviceUtils again and stores the
     * result. Otherwise it returns the cached value, which may be "".
     */
    public String getAndroidId(boolean isLogin) {
        String id = getCachedInfo().getAndroidId();
        if (invalid(id) && isLogin) {
            id = checkNull(DeviceUtils.getAndroidId(MiApp.instance));
            getCachedInfo().setAndroidId(id);
        }
        return id;
    }

    public String getConfigLanguage() {
        return getCachedInfo().getConfigLanguage();
    }

    public int getDensity() {
        return getCachedInfo().getDensity();
    }

    public String getDeviceCountry() {
        return getCachedInfo().getDeviceCountry();
    }

    public String getFingerprint() {
        return getCachedInfo().getFingerprint();
    }

    public String getGpCurrency() {
        return getCachedInfo().getGpCurrency();
    }

    public String getImei() {
        return getCachedInfo().getImei();
    }

    public String getLocalLanguage() {
        return getCachedInfo().getLocalLanguage();
    }

    public String getMac() {
        return getCachedInfo().getMac();
    }

    public String getModel() {
        return getCachedInfo().getModel();
    }

    public String getNetCarrier() {
        return getCachedInfo().getNetCarrier();
    }

    public String getNetworkCountry() {
        return getCachedInfo().getNetworkCountry();
    }

    public int getNetworkType() {
        return getCachedInfo().getNetworkType();
    }

    public String getOsVersion() {
        return getCachedInfo().getOsVersion();
    }

    public String getProduct() {
        return getCachedInfo().getProduct();
    }

    public int getScreenHeight() {
        return getCachedInfo().getScreenHeight();
    }

    public int getScreenWidth() {
        return getCachedInfo().getScreenWidth();
    }

    public int getSdkInt() {
        return getCachedInfo().getSdkInt();
    }

    public String getTimezoneId() {
        return getCachedInfo().getTimezoneId();
    }

    public int getTimezoneOffset() {
        return getCachedInfo().getTimezoneOffset();
    }

    public String getVendor() {
        return getCachedInfo().getVendor();
    }

    /**
     * Rebuilds every time, outside the lock, and returns the new snapshot's toString. CachedInfo
     * does not override toString, so the result is Object's default text.
     */
    public String refresh() {
        cachedInfo = buildCachedInfo(MiApp.instance);
        return cachedInfo.toString();
    }

    /**
     * Changes only the cached copy; a later clean or refresh reads the language from LocaleSetter
     * again.
     */
    public void setConfigLanguage(String language) {
        getCachedInfo().setConfigLanguage(language);
    }

    /**
     * Plain holder: int fields default to 0 and strings to null until buildCachedInfo sets them.
     */
    public class CachedInfo {
        private String androidId;
        private String configLanguage;
        private int density;
        private String deviceCountry;
        private String fingerprint;
        private String gpCurrency;
        private String imei;
        private String localLanguage;
        private String mac;
        private String model;
        private String netCarrier;
        private String networkCountry;
        private int networkType;
        private String osVersion;
        private String product;
        private int screenHeight;
        private int screenWidth;
        private int sdkInt;
        private String timezoneId;
        private int timezoneOffset;
        private String vendor;

        private CachedInfo() {
        }

        public String getAndroidId() {
            return androidId;
        }

        public String getConfigLanguage() {
            return configLanguage;
        }

        public int getDensity() {
            return density;
        }

        public String getDeviceCountry() {
            return deviceCountry;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public String getGpCurrency() {
            return gpCurrency;
        }

        public String getImei() {
            return imei;
        }

        public String getLocalLanguage() {
            return localLanguage;
        }

        public String getMac() {
            return mac;
        }

        public String getModel() {
            return model;
        }

        public String getNetCarrier() {
            return netCarrier;
        }

        public String getNetworkCountry() {
            return networkCountry;
        }

        public int getNetworkType() {
            return networkType;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getProduct() {
            return product;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public int getSdkInt() {
            return sdkInt;
        }

        public String getTimezoneId() {
            return timezoneId;
        }

        public int getTimezoneOffset() {
            return timezoneOffset;
        }

        public String getVendor() {
            return vendor;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public void setConfigLanguage(String configLanguage) {
            this.configLanguage = configLanguage;
        }

        public void setDensity(int density) {
            this.density = density;
        }

        public void setDeviceCountry(String deviceCountry) {
            this.deviceCountry = deviceCountry;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public void setGpCurrency(String gpCurrency) {
            this.gpCurrency = gpCurrency;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLocalLanguage(String localLanguage) {
            this.localLanguage = localLanguage;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNetCarrier(String netCarrier) {
            this.netCarrier = netCarrier;
        }

        public void setNetworkCountry(String networkCountry) {
            this.networkCountry = networkCountry;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
        }

        public void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setSdkInt(int sdkInt) {
            this.sdkInt = sdkInt;
        }

        public void setTimezoneId(String timezoneId) {
            this.timezoneId = timezoneId;
        }

        public void setTimezoneOffset(int timezoneOffset) {
            this.timezoneOffset = timezoneOffset;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }
    }
}
