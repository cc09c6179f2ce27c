/*
 * Averages a 5x5 grid of samples around each pixel, with the step set from the target's size at
 * every draw.
 */
package gpu.filter;

import app.symelin.Uniform;

import gles.FrameBuffer;

/** A 5x5 box blur of the whole frame. */
public class BlurFilter extends GlFilter {

    public BlurFilter() {
        super(VERTEX_SHADER, "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform vec2 step;\n"
                + "void main() {\n"
                + "    vec4 sum = vec4(0.0);\n"
                + "    for (int x = -2; x <= 2; x++) {\n"
                + "        for (int y = -2; y <= 2; y++) {\n"
                + "            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * step * 2.0);\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = sum / 25.0;\n"
                + "}\n");
    }

    @Override
    public void onInit() {
        super.onInit();
        addUniform("step", Uniform.UniformType.FLOAT2);
    }

    @Override
    public void draw(FrameBuffer target) {
        // Offsets are multiplied by step * 2. At 720 pixels wide the samples sit 2 pixels apart
        // and reach 4 pixels to each side. The size is known only at draw time, so it is set here.
        setUniformValue(new float[]{1f / target.width, 1f / target.height}, "step");
        super.draw(target);
    }
}
