/*
 * Applies a log brightening curve and a warm tint in one shader pass. setParameter stores a value
 * by slot, and apply turns the two slots the shader uses into its uniforms.
 */
package gpu.filter;

import app.symelin.Uniform;

/**
 * The colour part of the beauty settings, by index as the beauty panels send them: 1 rosy, 4
 * white (0 to 100). The face-shape values (5 eye, 6 cheek, 7 chin) are kept in the table but
 * need face landmarks, which nothing here detects.
 */
public class BeautyFilter extends GlFilter {
    public final float[] params = new float[8];

    public BeautyFilter() {
        // The white > 0 test skips the curve at zero, where it would divide log(1) by log(1), zero
        // by zero.
        super(VERTEX_SHADER, "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float white;\n"
                + "uniform float rosy;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec3 lifted = log(c.rgb * (white * 4.0) + 1.0) / log(white * 4.0 + 1.0);\n"
                + "    vec3 rgb = white > 0.0 ? lifted : c.rgb;\n"
                + "    rgb = mix(rgb, rgb * vec3(1.0, 0.85, 0.9) + vec3(0.08, 0.0, 0.02), rosy);\n"
                + "    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);\n"
                + "}\n");
    }

    public void setParameter(float value, int index) {
        // Indices outside 0 to 7 are dropped, but apply still runs. Values set before onInit are
        // kept and uploaded there, since until then there are no uniforms to receive them.
        if (index >= 0 && index < params.length) {
            params[index] = value;
        }
        apply();
    }

    @Override
    public void onInit() {
        super.onInit();
        addUniform("white", Uniform.UniformType.FLOAT1);
        addUniform("rosy", Uniform.UniformType.FLOAT1);
        apply();
    }

    private void apply() {
        // Each value is scaled and clamped: 50 gives 0.5, 150 gives 1, a negative value gives 0.
        // With white at 0.5 the curve is log(2c + 1) / log(3), so c = 0.5 becomes about 0.63.
        setUniformValue(Math.max(0f, Math.min(params[4] / 100f, 1f)), "white");
        setUniformValue(Math.max(0f, Math.min(params[1] / 100f, 1f)), "rosy");
    }
}
