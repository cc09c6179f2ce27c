/*
 * Smooths an image in one pass. A fragment shader averages a 5x5 grid of samples, each weighted by
 * how close its colour is to the centre. The Java side feeds it the texel step from the target's
 * size and the strength scaled from 0..100.
 */
package gpu.filter;

import app.symelin.Uniform;

import gles.FrameBuffer;

/**
 * Skin smoothing: each pixel is mixed with the average of its neighbours that are close to it in
 * colour (edges stay sharp); intensity 0 to 100 sets how much.
 */
public class SoftenFilter extends GlFilter {
    /**
     * Kept on the 0..100 scale; only the uniform gets the clamped 0..1 value.
     */
    public float intensity;

    public SoftenFilter() {
        // A neighbour's weight falls from 1 at equal colour to 0 at a colour distance of 0.25 or
        // more (0.1 gives 0.6). The centre counts twice: once before the loop and once at x = y =
        // 0.
        super(VERTEX_SHADER, "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform vec2 step;\n"
                + "uniform float intensity;\n"
                + "void main() {\n"
                + "    vec4 centre = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec3 sum = centre.rgb;\n"
                + "    float weight = 1.0;\n"
                + "    for (int x = -2; x <= 2; x++) {\n"
                + "        for (int y = -2; y <= 2; y++) {\n"
                + "            vec3 c = texture2D(inputImageTexture, textureCoordinate + vec2(float(x), float(y)) * step * 2.0).rgb;\n"
                + "            float w = 1.0 - min(distance(c, centre.rgb) * 4.0, 1.0);\n"
                + "            sum += c * w;\n"
                + "            weight += w;\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = vec4(mix(centre.rgb, sum / weight, intensity), centre.a);\n"
                + "}\n");
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        // Divides by 100 and clamps: 50 gives 0.5, 150 gives 1, -10 gives 0.
        setUniformValue(Math.max(0f, Math.min(intensity / 100f, 1f)), "intensity");
    }

    @Override
    public void onInit() {
        super.onInit();
        addUniform("step", Uniform.UniformType.FLOAT2);
        addUniform("intensity", Uniform.UniformType.FLOAT1);
        // Uploads an intensity that was set before the uniforms existed.
        setIntensity(intensity);
    }

    @Override
    public void draw(FrameBuffer target) {
        // One texel in texture coordinates for this target: 720x1280 gives (1/720, 1/1280). The
        // shader's samples sit two steps apart, so they reach four texels each way.
        setUniformValue(new float[]{1f / target.width, 1f / target.height}, "step");
        super.draw(target);
    }
}
