/*
 * Owns one ListenerRegistry, created with the holder and never replaced because the field is
 * final.
 */
package androidx.lifecycle;

import app.listeners2.ListenerRegistry;

/**
 * The analytics tracker's holder of purchase listeners (R8 put this class of the app in this
 * package): a holds the analytics.TrackerListener entries told when the user cancels a payment.
 */
public final class p_2 {
    public final ListenerRegistry a = new ListenerRegistry();
}
