/*
 * Plain mutable data with no checks; listType accepts any int.
 */
package anchor;

/**
 * A ranking notice carried by a RankingNotify event: which ranking, and which of its lists (1, 2).
 */
public final class RankingInfo {
    public enum Type { charming, giver }

    public Type type;
    public int listType;
}
