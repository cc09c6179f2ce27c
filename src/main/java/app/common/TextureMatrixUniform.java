/*
 * Binds the shader uniform named textureMatrix, looked up once per program at construction, and
 * uploads its current value as one 4x4 matrix.
 */
package app.common;

import android.opengl.GLES20;

import app.symelin.GlUniform;

public final class TextureMatrixUniform extends GlUniform {

    public TextureMatrixUniform(int program) {
        uniformLocation = GLES20.glGetUniformLocation(program, "textureMatrix");
    }

    @Override
    public final void release() {

    }

    @Override
    public final void applyTextureMatrix() {
        // With no value set, nothing is uploaded. The value must be a float array holding at least
        // 16 entries.
        if (value == null) {
            return;
        }
        float[] outputMatrix = (float[]) value;
        GLES20.glUniformMatrix4fv(uniformLocation, 1, false, outputMatrix, 0);
    }
}
