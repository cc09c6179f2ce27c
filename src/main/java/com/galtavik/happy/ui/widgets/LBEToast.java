/*
 * Static helper around Toast.makeText. The private constructor keeps it from being instantiated,
 * and neither method shows the toast, so callers must call show() on the result.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast: a plain Toast of a string resource. {@code a} is the same call under its
 * short name.
 */
public final class LBEToast {

    private LBEToast() {
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast a(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }
}
