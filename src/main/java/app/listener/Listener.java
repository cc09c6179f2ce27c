package app.listener;

import android.os.Bundle;

/** Takes an event's parameters to log or keep. */
public interface Listener {
    void saveInstanceState(Bundle bundle);
}
