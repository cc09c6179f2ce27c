/*
 * Holds the latest update and migration data in a form that round-trips through JSON for storage
 * in preferences. parse rebuilds the outer object from the stored string and passes the nested
 * serverInfo object to ServerInfo.fromJson. UpdateResponseHandler writes the same keys back, using
 * ServerInfo.toJson plus the four outer fields. ServerInfo is also Parcelable, but its parcel form
 * carries only the version code, version name, download URL and size.
 */
package com.galtavik.happy.module.upgrade;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器最新版本信息
 */
public final class UpdateInfo {
    public boolean notifyUpdate;
    public ServerInfo serverInfo;
    public long downloadId;
    public int downloadType;
    public boolean isMigrate;

    public UpdateInfo() {
    }

    /**
     * Returns null for a null or empty string, and also when any of the four outer keys is missing
     * or has the wrong type, because the JSONException leaves parseObj null.
     */
    public static UpdateInfo parse(String info) {
        if (TextUtils.isEmpty(info)) {
            return null;
        } else {
            UpdateInfo parseObj = null;
            try {
                JSONObject ret = new JSONObject(info);
                boolean notifyUpdate = ret.getBoolean("notifyUpdate");
                long downloadId = ret.getLong("downloadId");
                int downloadType = ret.getInt("downloadType");
                boolean isMigrate = ret.getBoolean("jk_ismigrate");

                parseObj = new UpdateInfo();
                parseObj.notifyUpdate = notifyUpdate;
                parseObj.downloadId = downloadId;
                parseObj.downloadType = downloadType;
                parseObj.isMigrate = isMigrate;
                // serverInfo is optional: when absent it stays null, and the outer fields are
                // still returned.
                JSONObject serverObj = ret.optJSONObject("serverInfo");
                if (serverObj != null) {
                    // fromJson returns null when any of its keys fails, so a partial serverInfo
                    // object gives serverInfo null rather than a half-filled one.
                    parseObj.serverInfo = ServerInfo.fromJson(serverObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return parseObj;
        }
    }

    @Override
    public final String toString() {
        // isMigrate is not part of this string, and serverInfo is appended through its own
        // toString.
        return "[downloadId:" + this.downloadId + " notifyUpdate:" + this.notifyUpdate + " downloadType:" + this.downloadType + "] serverInfo-->" + this.serverInfo;
    }

    public static class ServerInfo implements Parcelable {

        public int versionCode;
        public String versionName;

        public String downloadUrl;
        public int downloadSize;
        public String title;
        public String description;
        public boolean isForceUpgrade;
        public int displayType;

        public String migrateDescription;
        public String migrateDownUrl;
        public String migrateAppName;
        public String migrateScheme;
        public String migratePkgName;

        public ServerInfo() {
        }

        /**
         * All thirteen keys are required; toObj is assigned only after every read succeeds, so one
         * missing or mistyped key makes the whole result null.
         */
        public static ServerInfo fromJson(JSONObject fromObj) {
            ServerInfo toObj = null;

            try {
                int versionCode = fromObj.getInt("versionCode");
                String versionName = fromObj.getString("versionName");
                String downloadUrl = fromObj.getString("downloadUrl");
                int downloadSize = fromObj.getInt("downloadSize");
                String title = fromObj.getString("title");
                String description = fromObj.getString("description");
                boolean isForceUpgrade = fromObj.getBoolean("isForceUpgrade");
                int displayType = fromObj.getInt("displayType");
                String migrateDownUrl = fromObj.getString("jk_migrate_downUrl");
                String migrateDes = fromObj.getString("jk_migrate_description");
                String scheme = fromObj.getString("jk_scheme");
                String pkgName = fromObj.getString("jk_pkgname");
                String appName = fromObj.getString("jk_app_name");
                toObj = new ServerInfo();
                toObj.versionCode = versionCode;
                toObj.versionName = versionName;
                toObj.downloadUrl = downloadUrl;
                toObj.downloadSize = downloadSize;
                toObj.title = title;
                toObj.description = description;
                toObj.isForceUpgrade = isForceUpgrade;
                toObj.displayType = displayType;
                toObj.migrateDescription = migrateDes;
                toObj.migrateDownUrl = migrateDownUrl;
                toObj.migrateScheme = scheme;
                toObj.migratePkgName = pkgName;
                toObj.migrateAppName = appName;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return toObj;
        }

        /**
         * Writes the same thirteen keys fromJson reads, so the two methods must change together;
         * on an exception it prints it and returns whatever was put up to that point.
         */
        public static JSONObject toJson(ServerInfo fromObj) {
            JSONObject toObj = new JSONObject();

            try {
                toObj.put("versionCode", fromObj.versionCode);
                toObj.put("versionName", fromObj.versionName);
                toObj.put("downloadUrl", fromObj.downloadUrl);
                toObj.put("downloadSize", fromObj.downloadSize);
                toObj.put("title", fromObj.title);
                toObj.put("description", fromObj.description);
                toObj.put("isForceUpgrade", fromObj.isForceUpgrade);
                toObj.put("displayType", fromObj.displayType);
                toObj.put("jk_migrate_description", fromObj.migrateDescription);
                toObj.put("jk_migrate_downUrl", fromObj.migrateDownUrl);
                toObj.put("jk_app_name", fromObj.migrateAppName);
                toObj.put("jk_scheme", fromObj.migrateScheme);
                toObj.put("jk_pkgname", fromObj.migratePkgName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return toObj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor exactly; the other fields are not
            // parcelled and come back as null, 0 or false.
            dest.writeInt(this.versionCode);
            dest.writeString(this.versionName);
            dest.writeString(this.downloadUrl);
            dest.writeInt(this.downloadSize);
        }

        public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
            @Override
            public ServerInfo createFromParcel(Parcel source) {
                return new ServerInfo(source);
            }

            @Override
            public ServerInfo[] newArray(int size) {
                return new ServerInfo[size];
            }
        };

        /**
         * Reads in the same order writeToParcel writes: int, string, string, int.
         */
        public ServerInfo(Parcel in) {
            this.versionCode = in.readInt();
            this.versionName = in.readString();
            this.downloadUrl = in.readString();
            this.downloadSize = in.readInt();
        }
    }
}
