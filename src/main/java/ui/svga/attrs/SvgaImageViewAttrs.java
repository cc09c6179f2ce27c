/*
 * Attribute table for an SVGA image view: each index constant gives an attribute's position in the
 * SVGAImageView array, for example loopCount reads element 4.
 */
package ui.svga.attrs;

public final class SvgaImageViewAttrs {
    public static final int SVGAImageView_antiAlias = 0x00000000;
    public static final int SVGAImageView_autoPlay = 0x00000001;
    public static final int SVGAImageView_clearsAfterStop = 0x00000002;
    public static final int SVGAImageView_fillMode = 0x00000003;
    public static final int SVGAImageView_loopCount = 0x00000004;
    public static final int SVGAImageView_source = 0x00000005;

    /**
     * The order of these entries must match the index constants above.
     */
    public static final int[] SVGAImageView = {
            0x7f040075, 0x7f04007d, 0x7f04010c, 0x7f0401e2, 0x7f0402df, 0x7f0403ee
    };
}
