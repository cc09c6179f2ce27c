/*
 * Holds the boxed Integer tag the call screen sets on its reused emoji frame.
 */
package constants;

/**
 * Tags the call screen puts on the views it reuses, to find them again among a container's
 * children.
 */
public final class ViewTags {

    /** The emoji animation's frame in the call's emoji container. */
    public static final Integer EMOJI_TAG = 1;

    private ViewTags() {
    }
}
