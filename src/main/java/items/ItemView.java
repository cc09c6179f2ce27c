package items;

/**
 * The page a presenter drives (an anchor video page for VideoPresent); the presenter casts it to
 * the page it knows.
 */
public interface ItemView {
}
