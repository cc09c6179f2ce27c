package gpu.filter;

/** The first pass of a renderer: takes its source image (the camera's texture) into the chain. */
public class ImageInputFilter extends GlFilter {
}
