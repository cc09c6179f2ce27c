/*
 * Scales the colour by a factor that falls from 1 to about 0.4 with distance from the centre.
 */
package gpu.filter;

/** Darkens the frame towards its corners (a vignette). */
public class DarkCornerFilter extends GlFilter {

    public DarkCornerFilter() {
        // Distances below 0.35 are left untouched. A corner, at about 0.71, keeps about 42% of its
        // brightness; an edge midpoint, at 0.5, keeps about 81%.
        super(VERTEX_SHADER, "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    float d = distance(textureCoordinate, vec2(0.5));\n"
                + "    gl_FragColor = vec4(c.rgb * (1.0 - smoothstep(0.35, 0.75, d) * 0.6), c.a);\n"
                + "}\n");
    }
}
