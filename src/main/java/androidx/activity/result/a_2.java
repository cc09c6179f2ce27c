/*
 * A single-method callback; the value arrives as an Object, so implementations cast it.
 */
package androidx.activity.result;

/**
 * The app's one-value callback (R8 put it in this package): DispatchCallback hands it the value
 * it waits for.
 */
public interface a_2 {
    void a(Object value);
}
