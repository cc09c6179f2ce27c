/*
 * Single keeps one selected position at a time, while Multiple accumulates them.
 */
package selection;

public enum SelectionMode {
    Single,
    Multiple
}
