/*
 * GL filter that samples its input texture at coordinates transformed by a 4x4 texture matrix. The
 * vertex shader multiplies each input coordinate by the textureMatrix uniform and keeps x and y.
 * The fragment shader copies the sampled colour unchanged. The matrix starts as identity, so the
 * output matches the input until the matrix is changed.
 */
package app.common;

import android.opengl.Matrix;

import gpu.filter.GlFilter;

public class TextureMatrixFilter extends GlFilter {
    public final float[] matrix = new float[16];

    public TextureMatrixFilter() {
        super(
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform mat4 textureMatrix;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                        "}\n",
                "" +
                        "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}"
        );

        // Identity keeps each coordinate as it is. For example, (0.5, 0.5) samples the texture
        // centre.
        Matrix.setIdentityM(matrix, 0);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Placed after super.onInit so that the uniform is created with the program handle that
        // init sets up.
        uniforms.put("textureMatrix", new TextureMatrixUniform(programHandle));
        // Uploads the current matrix under the name the vertex shader declares.
        setUniformValue(matrix, "textureMatrix");
    }
}
