package app.symelin;

import android.opengl.GLES20;

/** A float, vector or matrix uniform looked up by name in a program. */
public final class Uniform extends GlUniform {

    public enum UniformType {
        FLOAT1, FLOAT2, FLOAT4, MATRIX4
    }

    public final UniformType type;

    public Uniform(int program, String name, UniformType type) {
        this.type = type;
        this.uniformLocation = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public void release() {
        value = null;
    }

    @Override
    public void applyTextureMatrix() {
        if (value == null || uniformLocation < 0) {
            return;
        }
        switch (type) {
            case FLOAT1:
                GLES20.glUniform1f(uniformLocation, ((Number) value).floatValue());
                break;
            case FLOAT2:
                GLES20.glUniform2fv(uniformLocation, 1, (float[]) value, 0);
                break;
            case FLOAT4:
                GLES20.glUniform4fv(uniformLocation, 1, (float[]) value, 0);
                break;
            default:
                GLES20.glUniformMatrix4fv(uniformLocation, 1, false, (float[]) value, 0);
                break;
        }
    }
}
