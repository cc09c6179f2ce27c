/*
 * Immutable pair of two final fields. It has no equals or hashCode of its own, so two pairs
 * compare by identity.
 */
package util;

/** Two values handed on together (a resource's local path and its kind). */
public final class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
