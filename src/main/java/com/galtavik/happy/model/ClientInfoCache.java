/*
 * Lazily creates one process-wide holder of app build and install details. It is built from
 * MiApp.instance on first read and kept until refresh runs or the needUpdate flag forces a
 * rebuild. Channel, package name, version code and version name are constants set in
 * buildCachedInfo, while the file digest, signature digest and installer come from PackageManager
 * and DeviceUtils. Every public getter goes through the synchronized getCachedInfo, so concurrent
 * first reads build the object only once. getSignatureMD5(true) can re-read a signature that was
 * empty when the cache was built.
 */
package com.galtavik.happy.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.DeviceUtils;

public class ClientInfoCache {

    private static ClientInfoCache instance;
    private CachedInfo cachedInfo;
    private boolean needUpdate = false;

    private ClientInfoCache() {
    }

    /**
     * Fills a fresh CachedInfo. The package name, channel, version fields and debug flag are fixed
     * values here, not read from packageInfo.
     */
    private CachedInfo buildCachedInfo(Context context) {
        CachedInfo cachedInfo = new CachedInfo();
        cachedInfo.setUserGroupId(DeviceUtils.getUserGroupId(context));
        cachedInfo.setChannel("B1");
        cachedInfo.setPkgName("com.galtavik.happy");
        cachedInfo.setVersionCode(35);
        cachedInfo.setVersionName("1.0.3870");
        PackageManager packageManager = context.getPackageManager();
        // If the package lookup or the digest throws, fileMD5 stays null rather than "", unlike
        // the other string fields.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            cachedInfo.setFileMD5(checkNull(DeviceUtils.getFileMD5(packageInfo)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        cachedInfo.setSignatureMD5(checkNull(DeviceUtils.getSignatureMD5(MiApp.instance)));
        // The installer is queried for the fixed package name; a null or empty result is stored as
        // "".
        cachedInfo.setInstallerPackageName(checkNull(packageManager.getInstallerPackageName("com.galtavik.happy")));
        cachedInfo.setDebug(false);
        return cachedInfo;
    }

    /**
     * Maps both null and "" to "", so a string stored through this call is never null.
     */
    private String checkNull(String src) {
        return TextUtils.isEmpty(src) ? "" : src;
    }

    /**
     * The unsynchronized check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static ClientInfoCache get() {
        if (instance == null) {
            synchronized (ClientInfoCache.class) {
                if (instance == null) {
                    instance = new ClientInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds when nothing is cached or after setNeedUpdate(true), then clears the flag so later
     * reads reuse the new object.
     */
    private synchronized CachedInfo getCachedInfo() {
        if (cachedInfo == null || needUpdate) {
            cachedInfo = buildCachedInfo(MiApp.instance);
            needUpdate = false;
        }
        return cachedInfo;
    }

    private boolean invalid(String cache) {
        return TextUtils.isEmpty(cache) || TextUtils.equals(cache, "");
    }

    public String getChannel() {
        return getCachedInfo().getChannel();
    }

    public String getFileMD5() {
        return getCachedInfo().getFileMD5();
    }

    public String getInstallerPackageName() {
        return getCachedInfo().getInstallerPackageName();
    }

    public String getPkgName() {
        return getCachedInfo().getPkgName();
    }

    public String getSignatureMD5() {
        return getCachedInfo().getSignatureMD5();
    }

    public int getUserGroupId() {
        return getCachedInfo().getUserGroupId();
    }

    public int getVersionCode() {
        return getCachedInfo().getVersionCode();
    }

    public String getVersionName() {
        return getCachedInfo().getVersionName();
    }

    public boolean isDebug() {
        return getCachedInfo().isDebug();
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    /**
     * Rebuilds every time, outside the lock, and leaves needUpdate unchanged.
     */
    public void refresh() {
        cachedInfo = buildCachedInfo(MiApp.instance);
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    /**
     * With update true and an empty cached signature, it recomputes the signature and writes it
     * into the cached object, so later plain getSignatureMD5 calls see it. With update false, the
     * cached value is returned as is, even when it is "".
     */
    public String getSignatureMD5(boolean update) {
        String signatureMD5 = getCachedInfo().getSignatureMD5();
        if (invalid(signatureMD5) && update) {
            signatureMD5 = checkNull(DeviceUtils.getSignatureMD5(MiApp.instance));
            getCachedInfo().setSignatureMD5(signatureMD5);
        }
        return signatureMD5;
    }

    /**
     * An inner class whose private constructor only ClientInfoCache can call.
     */
    public class CachedInfo {
        private String channel;
        private boolean debug;
        private String fileMD5;
        private String installerPackageName;
        private String pkgName;
        private String signatureMD5;
        private int userGroupId;
        private int versionCode;
        private String versionName;

        private CachedInfo() {
        }

        public String getChannel() {
            return channel;
        }

        public String getFileMD5() {
            return fileMD5;
        }

        public String getInstallerPackageName() {
            return installerPackageName;
        }

        public String getPkgName() {
            return pkgName;
        }

        public String getSignatureMD5() {
            return signatureMD5;
        }

        public int getUserGroupId() {
            return userGroupId;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isDebug() {
            return debug;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setFileMD5(String fileMD5) {
            this.fileMD5 = fileMD5;
        }

        public void setInstallerPackageName(String installerPackageName) {
            this.installerPackageName = installerPackageName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public void setSignatureMD5(String signatureMD5) {
            this.signatureMD5 = signatureMD5;
        }

        public void setUserGroupId(int userGroupId) {
            this.userGroupId = userGroupId;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        @Override
        public String toString() {
            return "CachedInfo{" +
                    ", channel='" + channel + '\'' +
                    ", fileMD5='" + fileMD5 + '\'' +
                    ", pkgName='" + pkgName + '\'' +
                    ", signatureMD5='" + signatureMD5 + '\'' +
                    ", versionCode=" + versionCode +
                    ", versionName='" + versionName + '\'' +
                    ", installerPackageName=" + installerPackageName +
                    ", userGroupId=" + userGroupId +
                    ", debug=" + debug +
                    '}';
        }
    }
}
