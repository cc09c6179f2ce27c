/*
 * Gives AppCompatImageButton the compat state-list-animator methods shared by this package's
 * widgets. Each constructor calls one init hook after the superclass has processed its attributes.
 * Both drawable-state overrides forward unchanged to the image button.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import animator.StateListAnimatorDelegate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 支持StateListAnimator的 {@link AppCompatImageButton}
 */
public class StateAnimatorImageButton extends AppCompatImageButton {
    private StateListAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorImageButton(Context context) {
        super(context);
        // Placed after super() so the image button is fully set up before the hook runs.
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {}

    public void setStateListAnimatorCompat(StateListAnimator stateListAnimator) {}

    /**
     * Yields null whatever animator was handed to the setter.
     */
    public StateListAnimator getStateListAnimatorCompat() {
        return null;
    }

    /**
     * Made public over View's protected declaration; the work is all done by the superclass.
     */
    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
