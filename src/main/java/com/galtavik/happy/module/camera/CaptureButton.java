/*
 * Holds the shutter's long-press switch and its listener for the camera screen.
 * setSupportLongPress stores the switch and sets the view's long-clickable flag to match, so the
 * view takes long presses only when recording by long press is allowed.
 */
package com.galtavik.happy.module.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The camera screen's shutter button: whether a long press may record, and who hears it.
 */
public class CaptureButton extends AppCompatImageView {

    /** What the camera screen hears from the shutter. */
    public interface CaptureButtonListener {
    }

    public boolean supportLongPress;
    public CaptureButtonListener listener;

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSupportLongPress(boolean supportLongPress) {
        this.supportLongPress = supportLongPress;
        setLongClickable(supportLongPress);
    }

    public void setCaptureButtonListener(CaptureButtonListener listener) {
        this.listener = listener;
    }
}
