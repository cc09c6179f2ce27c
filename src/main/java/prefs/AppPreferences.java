/*
 * Hands out the private "app_preferences" SharedPreferences from one shared instance, through a
 * weakly held context.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * The preferences file of the chat configuration: the server's component domains that AppConfig
 * saves, the chat account and the call-quality report settings. MiApp sets the context.
 */
public final class AppPreferences {
    public static final AppPreferences instance = new AppPreferences();

    public WeakReference<Context> contextRef;

    public SharedPreferences getPreferences() {
        // contextRef must be set before the first call. If it is null, or its context has been
        // collected, this throws a NullPointerException.
        return contextRef.get().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }
}
