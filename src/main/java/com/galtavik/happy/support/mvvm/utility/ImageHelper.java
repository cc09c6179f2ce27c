/*
 * Works out the pixel size of filter and sticker items from the screen density.
 */
package com.galtavik.happy.support.mvvm.utility;

import android.content.res.Resources;

/**
 * Image sizes used by the binding adapters.
 */
public final class ImageHelper {
    /** The side of one filter or sticker item in the camera's lists: 64dp, in pixels. */
    private static final int FILTER_ITEM_DP = 64;

    private ImageHelper() {
    }

    public static int getFilterItemSize() {
        // Uses the system's display metrics, not an activity's; for example a density of 2.625
        // gives 64 × 2.625 = 168 px.
        return Math.round(FILTER_ITEM_DP * Resources.getSystem().getDisplayMetrics().density);
    }
}
