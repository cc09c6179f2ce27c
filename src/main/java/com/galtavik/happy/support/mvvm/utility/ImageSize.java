/*
 * Holds an immutable width and height, made only through the factory.
 */
package com.galtavik.happy.support.mvvm.utility;

/**
 * The size an image is requested at: at least width by height pixels.
 */
public final class ImageSize {
    public final int width;
    public final int height;

    private ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A square of at least size pixels a side. */
    public static ImageSize createAtLeastSize(int size) {
        // Width and height are both equal to size; for example 168 gives a 168 by 168 request.
        return new ImageSize(size, size);
    }
}
