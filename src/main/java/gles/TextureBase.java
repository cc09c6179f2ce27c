/*
 * Holds the texture name and target shared by owned and wrapped textures.
 */
package gles;

import android.opengl.GLES20;

/** A GL texture a filter can read: its name and its target (2D or the camera's external OES). */
public abstract class TextureBase {
    public int textureId;
    public int target = GLES20.GL_TEXTURE_2D;

    /** Binds the texture to the given texture unit. */
    public void bind(int unit) {
        // Texture unit constants are consecutive, so unit 2 selects GL_TEXTURE2.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(target, textureId);
    }

    public void release() {
        // Zeroing the id makes a second release do nothing.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }
}
