/*
 * A single callback for a tapped ranking row; the item arrives as Object, so implementations cast
 * it.
 */
package listener;

/**
 * Told which ranking row was tapped; the rank item views hand it the row's item.
 */
public interface RankItemClickListener {
    void onItemClick(Object item);
}
