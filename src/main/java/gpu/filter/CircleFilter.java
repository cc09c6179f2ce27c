/*
 * Paints white every pixel whose texture-coordinate distance from the centre exceeds 0.5.
 */
package gpu.filter;

/** Keeps the circle inscribed in the frame and paints the rest white (the round camera mode). */
public class CircleFilter extends GlFilter {

    public CircleFilter() {
        // step returns 1 where the distance is at most 0.5. Because the distance is measured in
        // texture coordinates, the kept shape is an ellipse on a non-square frame.
        super(VERTEX_SHADER, "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    float inside = step(distance(textureCoordinate, vec2(0.5)), 0.5);\n"
                + "    gl_FragColor = mix(vec4(1.0), c, inside);\n"
                + "}\n");
    }
}
