/*
 * Renders the camera's OES texture through a vertex shader that multiplies each texture coordinate
 * by a 4x4 matrix before sampling. The matrix is held in a field and uploaded when the program is
 * set up.
 */
package gpu.filter;

import app.symelin.Uniform;

/** Draws the camera's external OES texture with its coordinates moved by the frame's texture matrix. */
public class OesTextureFilter extends GlFilter {
    /**
     * Read only in onInit, so it must be assigned before init; assigning it afterwards does not
     * update the uniform.
     */
    public float[] textureMatrix;

    public OesTextureFilter() {
        super("attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "uniform mat4 textureMatrix;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n"
                + "}\n", FRAGMENT_SHADER);
        useOesTexture();
    }

    @Override
    public void onInit() {
        super.onInit();
        addUniform("textureMatrix", Uniform.UniformType.MATRIX4);
        if (textureMatrix != null) {
            setUniformValue(textureMatrix, "textureMatrix");
        }
    }
}
