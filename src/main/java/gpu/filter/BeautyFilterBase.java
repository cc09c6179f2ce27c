/*
 * Runs a list of filters as one stage. Each draw picks the enabled members and alternates between
 * two scratch buffers of the target's size, with the last member writing the target. setup builds
 * a three-step chain with a SoftenFilter in the middle. Before each draw, updateUniforms copies
 * the soften pass's on state and strength from params.
 */
package gpu.filter;

import gles.FrameBuffer;
import gles.TextureBase;

import java.util.ArrayList;
import java.util.List;

import params.RenderParams;

/**
 * A chain of filters drawn one after another: the group's input goes to the first enabled filter,
 * each output to the next, the last one draws into the target. With no enabled filter the input
 * is copied. A chain built by setup smooths the skin between its first and last filter as its
 * BeautyParams say.
 */
public class BeautyFilterBase extends GlFilter {
    public final List<GlFilter> filters = new ArrayList<>();
    /** The blur step, in pixels, of the passes that blur. */
    public float texelWidthOffset = 1.0f;
    public BeautyParams params;
    public SoftenFilter soften;
    public int frameWidth;
    public int frameHeight;

    /**
     * Made on the first draw with an enabled member and remade when the target's size changes;
     * release frees them.
     */
    private FrameBuffer scratchA;
    private FrameBuffer scratchB;

    public void addFilters(GlFilter... filters) {
        for (GlFilter filter : filters) {
            this.filters.add(filter);
        }
    }

    /** first, a skin smoothing pass driven by params, then last. */
    public void setup(GlFilter first, BeautyParams params, GlFilter last) {
        this.params = params;
        this.soften = new SoftenFilter();
        // The order of adding is the order of drawing.
        addFilters(first, soften, last);
    }

    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    /**
     * True only when the group itself and at least one member are enabled.
     */
    public boolean isActive() {
        if (!enabled) {
            return false;
        }
        for (GlFilter filter : filters) {
            if (filter.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init() {
        // Members are initialised before the group's own copy program.
        for (GlFilter filter : filters) {
            filter.init();
        }
        super.init();
    }

    @Override
    public void release() {
        for (GlFilter filter : filters) {
            filter.release();
        }
        if (scratchA != null) {
            scratchA.release();
            scratchB.release();
            scratchA = null;
            scratchB = null;
        }
        super.release();
    }

    /** Hands the frame's size to the passes before a draw. */
    public void updateUniforms(RenderParams params) {
        // Only chains made by setup have params. The RenderParams argument is used only to pass
        // down to nested groups.
        if (this.params != null) {
            soften.enabled = this.params.enabled;
            soften.setIntensity(this.params.intensity);
        }
        for (GlFilter filter : filters) {
            if (filter instanceof BeautyFilterBase) {
                ((BeautyFilterBase) filter).updateUniforms(params);
            }
        }
    }

    @Override
    public void draw(FrameBuffer target) {
        outputWidth = target.width;
        outputHeight = target.height;
        updateUniforms(new RenderParams(target.width, target.height));
        List<GlFilter> active = new ArrayList<>();
        for (GlFilter filter : filters) {
            if (filter.enabled) {
                active.add(filter);
            }
        }
        // With no enabled member, the group's own copy shaders draw the input to the target and
        // run its next passes. The chained path below does not run next passes.
        if (active.isEmpty()) {
            super.draw(target);
            return;
        }
        if (scratchA == null || scratchA.width != target.width || scratchA.height != target.height) {
            if (scratchA != null) {
                scratchA.release();
                scratchB.release();
            }
            scratchA = new FrameBuffer(target.width, target.height);
            scratchB = new FrameBuffer(target.width, target.height);
        }
        // Only input slot 0 is passed along the chain; the members' other slots are theirs to set.
        TextureBase input = inputs[0];
        for (int i = 0; i < active.size(); i++) {
            GlFilter filter = active.get(i);
            // With three enabled members, the first writes scratchA, the second reads it and
            // writes scratchB, and the third reads scratchB and writes the target. Alternating
            // means no member reads the buffer it writes; a single member draws straight to the
            // target.
            FrameBuffer output = i == active.size() - 1 ? target : (i % 2 == 0 ? scratchA : scratchB);
            filter.setInputTexture(0, input);
            filter.draw(output);
            input = output;
        }
    }
}
