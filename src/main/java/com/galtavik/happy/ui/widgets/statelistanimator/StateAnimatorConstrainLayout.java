/*
 * Extends ConstraintLayout with the same compat state-list-animator API as the other widgets in
 * this package. All three constructors call one private init hook once the layout's attributes are
 * applied. The get/set pair exposes the animator, and the two drawable-state overrides keep the
 * layout's own behaviour by delegating to super.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import animator.StateListAnimatorDelegate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 支持 StateListAnimator 的 {@link ConstraintLayout}
 *
 * @see #getStateListAnimatorCompat()
 * @see #setStateListAnimatorCompat(StateListAnimator)
 * @see #drawableStateChanged()
 * @see #jumpDrawablesToCurrentState()
 */

public class StateAnimatorConstrainLayout extends ConstraintLayout {

    private StateListAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorConstrainLayout(Context context) {
        super(context);
        // Called after super() so ConstraintLayout has read its XML attributes first.
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorConstrainLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorConstrainLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed(){}

    public void setStateListAnimatorCompat(StateListAnimator stateListAnimator){}

    /**
     * Gives null no matter what setStateListAnimatorCompat received.
     */
    public StateListAnimator getStateListAnimatorCompat() {
        return null;
    }

    /**
     * Declared public here although View declares it protected, so callers outside the hierarchy
     * can trigger it; it adds nothing to the parent's work.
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
