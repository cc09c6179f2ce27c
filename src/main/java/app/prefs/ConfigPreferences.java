package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's settings store: one SharedPreferences file. Every write made through it is told to
 * the registered PrefChangeCallbacks with the key that changed. MiApp creates the singleton in
 * onCreate.
 */
public final class ConfigPreferences {
    public static volatile ConfigPreferences instance;

    public final SharedPreferences prefs;
    /**
     * Defaults that readers take from here; a missing entry is an error of the reader.
     */
    public final Map<String, Object> defaults = new HashMap<>();
    public final CopyOnWriteArrayList<PrefChangeCallback> listeners = new CopyOnWriteArrayList<>();

    public interface PrefChangeCallback {
        void onChanged(PrefKey<?> prefKey);
    }

    /**
     * A key and the value just written under it.
     */
    public static final class PrefKey<T> {
        public final String key;
        public final T value;

        public PrefKey(String key, T value) {
            this.key = key;
            this.value = value;
        }
    }

    public ConfigPreferences(Context context) {
        this.prefs = context.getSharedPreferences("config_preferences", Context.MODE_PRIVATE);
        defaults.put("latest_report_build_config_time", 0L);
    }

    /**
     * Created from the application context when MiApp has not created it yet.
     */
    public static ConfigPreferences getInstance() {
        if (instance == null) {
            synchronized (ConfigPreferences.class) {
                if (instance == null) {
                    instance = new ConfigPreferences(AppContextHolder.appContext);
                }
            }
        }
        return instance;
    }

    public void registerListener(PrefChangeCallback callback) {
        listeners.addIfAbsent(callback);
    }

    public void unregisterListener(PrefChangeCallback callback) {
        listeners.remove(callback);
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public String readString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean readBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int readInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        notifyChanged(new PrefKey<>(key, value));
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        notifyChanged(new PrefKey<>(key, value));
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        notifyChanged(new PrefKey<>(key, value));
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        notifyChanged(new PrefKey<>(key, value));
    }

    public void notifyChanged(PrefKey<?> prefKey) {
        for (PrefChangeCallback callback : listeners) {
            callback.onChanged(prefKey);
        }
    }
}
