/*
 * Makes a single-line AppCompatEditText that puts a clear icon in its end drawable slot.
 * setDrawable sets the slot from the text length. onTouchEvent checks whether a finger lifted over
 * that slot and, if so, empties the field.
 */
package com.galtavik.happy.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.galtavik.happy.R;

/**
 * A search field with a clear icon at its end. The icon shows while there is text
 * ({@link #setDrawable()}, which the screens call as the text changes); a touch on it empties the
 * field.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Its bounds are fixed at its natural size in the constructor; the touch check reads its width
     * from them.
     */
    private final Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getDrawable(R.drawable.clear_edit_icon);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setSingleLine();
        // Text from the layout is already applied in super(context, attrs), so the icon shows at
        // once for a field that starts with text.
        setDrawable();
    }

    /** Shows the clear icon when the field holds text, hides it when empty. */
    public void setDrawable() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // In the relative array, index 2 is the end slot; the start, top and bottom drawables are
        // passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], length() > 0 ? clearIcon : null, drawables[3]);
    }

    public boolean isClearIconShown() {
        // Compared by identity with this field's icon, so another end drawable counts as no icon.
        return getCompoundDrawablesRelative()[2] == clearIcon;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a touch is checked, so down and move events always go to the normal
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconWidth = clearIcon.getBounds().width() + getPaddingEnd();
            // The hit area is the icon's width plus the end padding, measured from the end edge;
            // for example a 600 px wide field with a 48 px icon and 24 px padding clears on x ≥
            // 528, or x ≤ 72 in right-to-left layout.
            boolean onIcon = rtl ? event.getX() <= iconWidth : event.getX() >= getWidth() - iconWidth;
            if (onIcon) {
                // setText does not update the icon by itself here, so setDrawable is called right
                // after to hide it; returning true keeps the lift from also reaching the normal
                // handling.
                setText("");
                setDrawable();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
