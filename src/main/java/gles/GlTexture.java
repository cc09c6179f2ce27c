/*
 * Wraps an existing texture name without allocating anything. release still deletes the texture,
 * and the two-argument form sets the target.
 */
package gles;

/** A texture made elsewhere (the camera's OES texture, a frame's texture), read by a filter. */
public class GlTexture extends TextureBase {

    public GlTexture(int textureId) {
        this.textureId = textureId;
    }

    public GlTexture(int textureId, int target) {
        this.textureId = textureId;
        this.target = target;
    }
}
