/*
 * Retries the sign-in of the connection XMPPManager holds, in the background: forceDoReconnect
 * hands one attempt to a single daemon thread, and an atomic flag turns away further calls until
 * that attempt ends, whether it succeeded or failed.
 */
package co.weldania.xmpp;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Brings the chat connection back when a screen of the app comes to the front without it: the
 * connection the last sign-in made connects and signs in again, off the main thread, one attempt
 * at a time.
 */
public final class XMPPReconnectionManager {
    private static XMPPReconnectionManager instance;

    /**
     * Set by compareAndSet before an attempt is queued and cleared in its finally block, so a
     * failed attempt does not block the next call.
     */
    private final AtomicBoolean reconnecting = new AtomicBoolean();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "xmpp-reconnect");
        // A daemon thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized XMPPReconnectionManager share() {
        if (instance == null) {
            instance = new XMPPReconnectionManager();
        }
        return instance;
    }

    /** Nothing happens before a first sign-in, nor while an attempt is on its way. */
    public void forceDoReconnect() {
        // Read once here; the attempt works on this connection even if a new login replaces it
        // meanwhile.
        final AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection == null || !reconnecting.compareAndSet(false, true)) {
            return;
        }
        executor.execute(() -> {
            try {
                if (!connection.isConnected()) {
                    connection.connect();
                }
                if (!connection.isAuthenticated()) {
                    connection.login();
                }
            } catch (Exception e) {
                Log.w("XMPPReconnection", "reconnect failed", e);
            } finally {
                reconnecting.set(false);
            }
        });
    }
}
