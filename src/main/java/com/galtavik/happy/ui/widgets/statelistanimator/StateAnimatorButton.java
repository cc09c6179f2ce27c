/*
 * Extends the appcompat button with a compat-named state-list-animator API. Each constructor runs
 * the same private init hook after the superclass has applied its attributes. The drawable-state
 * callbacks only forward to the button.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import animator.StateListAnimatorDelegate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 支持StateListAnimator的 {@link AppCompatButton}
 */
public class StateAnimatorButton extends AppCompatButton {

    private StateListAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorButton(Context context) {
        super(context);
        // Runs after super(), so the button's own attribute handling has finished before the hook.
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {}

    public void setStateListAnimatorCompat(StateListAnimator stateListAnimator) {}

    /**
     * Returns null in every case, whatever was passed to setStateListAnimatorCompat.
     */
    public StateListAnimator getStateListAnimatorCompat() {
        return null;
    }

    /**
     * Widens the protected View callback to public, so code outside the view can call it; the body
     * just forwards to the superclass.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
    }
}
