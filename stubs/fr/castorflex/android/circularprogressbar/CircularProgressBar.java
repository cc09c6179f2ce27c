package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for castorflex's CircularProgressBar (not served): the platform's indeterminate
 * spinner, which is all the screens show with it.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Library attributes such as colour and stroke width go unread here.
        setIndeterminate(true);
    }
}
