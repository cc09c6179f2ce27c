package session;

import android.content.Context;

/** A client of the session, made from the app's context and its settings. */
public final class SessionClient {
    public final Context context;
    public final SessionConfig config;

    public SessionClient(Context context, SessionConfig config) {
        this.context = context;
        this.config = config;
    }
}
