package app.common;

import gpu.filter.BeautyFilterBase;
import gpu.filter.BeautyParams;
import gpu.filter.GlFilter;

/**
 * Builds the beauty chain with intensity 20 but starts with it disabled.
 */
public final class BeautyFilter extends BeautyFilterBase {
    public final BeautyParams beautyParams;

    public BeautyFilter() {
        GlFilter glFilter = new GlFilter();
        this.beautyParams = new BeautyParams();
        TextureMatrixFilter textureMatrixFilter = new TextureMatrixFilter();
        glFilter.prepare();
        this.beautyParams.intensity = 20.0f;
        this.beautyParams.enabled = false;
        setup(glFilter, this.beautyParams, textureMatrixFilter);
    }
}
