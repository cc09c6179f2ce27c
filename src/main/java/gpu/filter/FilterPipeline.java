/*
 * Maps each input colour through a lookup texture bound as inputImageTexture2. The texture is
 * loaded lazily from filterPath when filterChanged is set and is released along with the filter.
 */
package gpu.filter;

import android.graphics.BitmapFactory;

import app.symelin.TextureUtils;

import gles.FrameBuffer;
import gles.GlTexture;

/**
 * The colour filter the user picked: a 512x512 lookup image (64 tiles of 8x8 by blue, red along
 * x, green along y) read from filterPath. A changed path is loaded at the next draw, on the GL
 * thread.
 */
public class FilterPipeline extends GlFilter {
    public String filterPath;
    public boolean filterChanged;
    public GlTexture lookup;

    public FilterPipeline() {
        // blue * 63 picks two neighbouring tiles, by floor and ceil, and blends them by the
        // fraction. For example, c.b = 0.5 gives 31.5: tile 31 at column 7, row 3 and tile 32 at
        // column 0, row 4, mixed half and half. inTile keeps red and green half a pixel inside the
        // tile's edge, so linear filtering never samples a neighbouring tile.
        super(VERTEX_SHADER, "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform sampler2D inputImageTexture2;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    float blue = c.b * 63.0;\n"
                + "    vec2 q1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));\n"
                + "    vec2 q2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));\n"
                + "    vec2 inTile = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;\n"
                + "    vec4 a = texture2D(inputImageTexture2, q1 * 0.125 + inTile);\n"
                + "    vec4 b = texture2D(inputImageTexture2, q2 * 0.125 + inTile);\n"
                + "    gl_FragColor = vec4(mix(a, b, fract(blue)).rgb, c.a);\n"
                + "}\n");
    }

    @Override
    public void draw(FrameBuffer target) {
        if (filterChanged) {
            // The flag is cleared first, so a failed load is not retried on every frame.
            filterChanged = false;
            if (lookup != null) {
                lookup.release();
                lookup = null;
            }
            int id = TextureUtils.loadTexture(BitmapFactory.decodeFile(filterPath));
            // A -1 from loadTexture leaves slot 1 empty, and render skips empty slots.
            lookup = id == -1 ? null : new GlTexture(id);
        }
        setInputTexture(1, lookup);
        super.draw(target);
    }

    @Override
    public void release() {
        if (lookup != null) {
            lookup.release();
            lookup = null;
        }
        super.release();
    }
}
