/*
 * Holds a frame's width and height, fixed at construction, for every pass of a filter group to
 * read.
 */
package params;

/** What a filter group hands its passes before a draw: the size of the frame being drawn. */
public final class RenderParams {
    public final int width;
    public final int height;

    public RenderParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
