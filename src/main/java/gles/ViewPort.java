/*
 * Describes a draw rectangle on the default frame buffer.
 */
package gles;

import android.opengl.GLES20;

/** A rectangle of the window surface a filter draws onto. */
public class ViewPort {
    /**
     * x and y default to 0, the lower-left corner in GL window coordinates.
     */
    public int x;
    public int y;
    public int width;
    public int height;

    public ViewPort(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Makes the window surface the draw target, limited to this rectangle. */
    public void bind() {
        // Binding 0 selects the window surface, not an offscreen buffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(x, y, width, height);
    }
}
