package app.receivers;

import android.os.Bundle;

/** Receives the analytics events the crash reporter is handed (name and parameters). */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
