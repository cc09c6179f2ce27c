package scroll;

/**
 * Marks a screen whose chat list a ChatScrollListener watches.
 */
public interface ChatScrollCallback {
}
