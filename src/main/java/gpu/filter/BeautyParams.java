/*
 * A plain holder that BeautyFilterBase reads before each draw; smoothing starts enabled.
 */
package gpu.filter;

/** The skin smoothing of a beauty chain: how strong (0 to 100) and whether it runs. */
public final class BeautyParams {
    public float intensity;
    public boolean enabled = true;
}
