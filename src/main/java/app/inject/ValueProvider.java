/*
 * A single-method source whose get returns an untyped Object.
 */
package app.inject;

/** A value made when first asked for. */
public interface ValueProvider {
    Object get();
}
