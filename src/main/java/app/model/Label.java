/*
 * Mutable holder for a single text string, null until set.
 */
package app.model;

public final class Label {
    public String text;
}
