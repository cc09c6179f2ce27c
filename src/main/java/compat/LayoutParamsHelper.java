/*
 * Sets a window's layout params to draw into the display cutout's short edges, and leaves them
 * unchanged on systems older than API 28.
 */
package compat;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window attributes on newer systems: a window laid out into the display cutout's short edges.
 */
public final class LayoutParamsHelper {
    private LayoutParamsHelper() {
    }

    public static void adjust(WindowManager.LayoutParams layoutParams) {
        // The cutout-mode field and constant exist only from API 28 (P), so the check keeps older
        // systems from reaching them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
