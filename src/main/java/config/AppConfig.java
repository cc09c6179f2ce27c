/*
 * One shared instance holds the configuration as a Bundle. getString reads values from that
 * Bundle. apply merges new values into it and saves each one as a string in the app's preferences.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import prefs.AppPreferences;

import java.lang.ref.WeakReference;

/**
 * The chat configuration: MiApp loads it from AppPreferences, or from the manifest meta-data when
 * nothing is stored, and the server's component domains replace it through apply().
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    public WeakReference<Context> contextRef;
    public Bundle metaData;
    public String packageName;
    public int versionCode;

    public String getString(String key) {
        // Until metaData is set, every key reads as null.
        return metaData == null ? null : metaData.getString(key);
    }

    /**
     * The official account, which is the help service: pinned in the conversation list, shown
     * with the office avatar, and left out of online-status queries.
     */
    public String getJid() {
        return getString("xmpp_help_service");
    }

    /**
     * Keeps the values and stores them, so that the next start reads them from AppPreferences.
     */
    public void apply(Bundle bundle) {
        if (metaData == null) {
            metaData = new Bundle();
        }
        // putAll overwrites keys that are already present and keeps all the others, so apply
        // merges rather than replaces.
        metaData.putAll(bundle);
        SharedPreferences.Editor editor = AppPreferences.instance.getPreferences().edit();
        for (String key : bundle.keySet()) {
            // Each value is saved as a string, and Bundle.getString gives null for a value of any
            // other type.
            editor.putString(key, bundle.getString(key));
        }
        // apply writes the preferences in the background and doesn't report whether the write
        // succeeded.
        editor.apply();
    }
}
