/*
 * Holds a gift type and count, starting as unknown with a count of zero.
 */
package app.model;

public final class GiftProfile {

    public enum GiftType {
        giver, charming, unknown
    }

    public GiftType type;
    public int count;
    {
        type = GiftType.unknown;
        count = 0;

    }
}
