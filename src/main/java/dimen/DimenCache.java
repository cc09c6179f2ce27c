package dimen;

/**
 * Dimensions read once from resources and kept for the process; -1 marks one not read yet.
 */
public final class DimenCache {

    private static final DimenCache INSTANCE = new DimenCache();

    public int messageItemHeight = -1;

    public static DimenCache getInstance() {
        return INSTANCE;
    }
}
