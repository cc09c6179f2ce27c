/*
 * Static OpenGL ES 2.0 helpers for a full-screen quad: coordinate tables with rotation and flip
 * variants, shader compilation, bitmap-to-texture upload, texture deletion, and reading a texture
 * back into a Bitmap. getTextureCoords picks and flips the texture coordinates that pair vertex by
 * vertex with vertexCoords. captureBitmap draws a texture through GlFilter into a pooled
 * framebuffer, then reads the pixels into a Bitmap. Every GLES20 call here needs a current GL
 * context on the calling thread.
 */
package app.symelin;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import gpu.filter.GlFilter;
import gles.FrameBufferPool;
import gles.GlTexture;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import logging.Logger2;

public final class TextureUtils {

    public static final Logger2 logger = new Logger2(TextureUtils.class.getSimpleName());

    /**
     * The quad vertex coordinates. Used for binding vertex buffers
     */
    public static final float[] vertexCoords = new float[]{
            -1.0f, -1.0f, // 0 bottom left
            +1.0f, -1.0f, // 1 bottom right
            -1.0f, +1.0f, // 2 top left
            +1.0f, +1.0f, // 3 top right
    };

    /**
     * The texture coordinates.
     */
    public static final float[] textureCoords = new float[]{
            0.0f, 0.0f, // 0 bottom left 0
            1.0f, 0.0f, // 1 bottom right 1
            0.0f, 1.0f, // 2 top left        2
            1.0f, 1.0f, // 3 top right    3
    };
    /**
     * Each rotated table lists, per quad vertex, which texture corner it samples. The trailing
     * numbers give that corner's index in textureCoords.
     */
    public static final float[] textureCoords90 = {
            0.0f, 1.0f, // bottom left     2
            0.0f, 0.0f, // bottom right    0
            1.0f, 1.0f, // top left        3
            1.0f, 0.0f, // top right       1
    };
    public static final float[] textureCoords180 = {
            1.0f, 1.0f, // bottom left     3
            0.0f, 1.0f, // bottom right    2
            1.0f, 0.0f, // top left        1
            0.0f, 0.0f, // top right       0
    };
    public static final float[] textureCoords270 = {
            1.0f, 0.0f, // bottom left     1
            1.0f, 1.0f, // bottom right    3
            0.0f, 0.0f, // top left        0
            0.0f, 1.0f, // top right       2
    };

    public static Bitmap captureBitmap(int textureId, int width, int height, FloatBuffer vertexBuffer) {
        // A textureId of -1 (what loadTexture returns for a null bitmap) skips drawing, so the
        // pixels read below come from whatever framebuffer is already bound.
        if (textureId != -1) {
            GlFilter renderer = new GlFilter();
            renderer.init();
            renderer.setInputTexture(0, new GlTexture(textureId));
            if (vertexBuffer != null) {
                renderer.setVertexBuffer(vertexBuffer);
            }
            renderer.draw(FrameBufferPool.getInstance().obtain(width, height));
            renderer.release();
        }
        // Reads width*height RGBA pixels. copyPixelsFromBuffer copies the bytes as they are, and
        // ARGB_8888 is stored as RGBA bytes in memory, so the channel order matches.
        IntBuffer pixelBuffer = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(pixelBuffer);
        return bmp;
    }

    /**
     * Moves v by c inward from 1 and upward from any other value: flipCoord(1, 0.1) is 0.9 and
     * flipCoord(0, 0.1) is 0.1.
     */
    public static float flipCoord(float v, float c) {
        return v + ((v == 1.0f ? -1 : 1) * c);
    }

    /**
     * Safely delete textureId. The method first checks that textureId is a valid texture.
     *
     * @param textureId the texture to delete
     */
    public static void deleteTexture(int textureId) {
        // Texture name 0 is the default texture and cannot be deleted, so it is rejected along
        // with names GL does not recognise.
        if (textureId != 0 && GLES20.glIsTexture(textureId)) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        } else {
            logger.log("delete illegal texture:" + textureId);
        }
    }

    public static float[] getTextureCoords(int rotation, boolean flipHorizontal,
                                           boolean flipVertical) {
        // Any rotation other than exactly 90, 180 or 270, including 0 or negative values, falls
        // back to the unrotated table.
        float[] buffer = rotation == 90
                ? textureCoords90 : (rotation == 180
                ? textureCoords180 : (rotation == 270
                ? textureCoords270 : textureCoords));
        // At 90 or 270 degrees the texture axes are swapped relative to the screen, so a
        // horizontal flip toggles t instead of s. For example, rotation 90 with flipHorizontal
        // applies flipY to textureCoords90.
        if (flipHorizontal) {
            buffer = (rotation % 180 == 0) ? flipX(buffer) : flipY(buffer);
        }
        if (flipVertical) {
            buffer = (rotation % 180 == 0) ? flipY(buffer) : flipX(buffer);
        }
        // Without a flip this is the shared static table itself, so callers must not write into
        // it.
        return buffer;
    }

    public static float flip(float a) {
        // Meant for coordinates of exactly 0 or 1. Any value other than 0, such as 0.5, becomes 0.
        return a == 0.0f ? 1.0f : 0.0f;
    }

    public static float[] flipX(float[] a) {
        // Toggles the s (even-index) coordinate of each of the four vertices. The array needs at
        // least eight entries.
        return new float[]{flip(a[0]), a[1], flip(a[2]), a[3], flip(a[4]), a[5], flip(a[6]), a[7]};
    }

    public static float[] flipY(float[] a) {
        // Toggles the t (odd-index) coordinate of each of the four vertices.
        return new float[]{a[0], flip(a[1]), a[2], flip(a[3]), a[4], flip(a[5]), a[6], flip(a[7])};
    }


    /**
     * Compiles the provided shader source.
     *
     * @return A handle to the shader, or 0 if compilation failed.
     */
    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            GLES20.glGetShaderInfoLog(shader);
            return 0;
        }
        return shader;
    }


    public static int loadTexture(Bitmap blurBitmap) {
        // A return of -1 signals no texture, and captureBitmap treats -1 as nothing to draw.
        if (blurBitmap == null) return -1;
        //生成纹理
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        //绑定纹理
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        //设置放大过滤为线性插值
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        //设置缩小过滤为线性插值
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
//设置环绕方向S，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
//设置环绕方向T，截取纹理坐标到[1/2n,1-1/2n]。将导致永远不会与border融合
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        //根据以上指定的参数，生成一个2D纹理
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, blurBitmap, 0);
        // The bitmap is recycled once uploaded, so the caller must not use it after this call. The
        // new texture stays bound to GL_TEXTURE_2D on return.
        blurBitmap.recycle();

        return textures[0];
    }

}
