/*
 * A singleton that posts a toast through a Handler on the main looper, so a caller on any thread
 * can show text. Null or empty text is ignored.
 */
package notice;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.context.AppContextHolder;

/**
 * Tells the user a short notice from the chat (a gift that cannot be played yet): a toast, shown on
 * the main thread whichever thread asks.
 */
public final class CallNotifier {

    private static final CallNotifier instance = new CallNotifier();
    /**
     * The Handler is bound to the main looper explicitly, so the instance works even if it is
     * first created off the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CallNotifier getInstance() {
        return instance;
    }

    public void showNotification(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The toast uses the application context, so no activity is needed;
        // AppContextHolder.appContext must be set by the time the post runs.
        handler.post(() -> Toast.makeText(AppContextHolder.appContext, text, Toast.LENGTH_SHORT).show());
    }
}
