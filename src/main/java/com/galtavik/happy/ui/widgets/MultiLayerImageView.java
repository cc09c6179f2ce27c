/*
 * Adds no behaviour to AppCompatImageView; it only supplies the two constructors that code and
 * layouts need to create it under this name.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a picture or video message. The chat screens use it as a plain image view.
 */
public class MultiLayerImageView extends AppCompatImageView {

    public MultiLayerImageView(Context context) {
        super(context);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
