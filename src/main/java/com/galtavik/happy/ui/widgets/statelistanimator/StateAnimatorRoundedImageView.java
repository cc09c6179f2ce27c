/*
 * Brings the compat state-list-animator methods to RoundedImageView. The three constructors share
 * one init hook that runs once the rounded view has applied its attributes. Both drawable-state
 * overrides are public and simply delegate, so rounding and drawing stay with the superclass.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import animator.StateListAnimatorDelegate;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 支持 StateListAnimator 的 ImageView {@link RoundedImageView}
 */
public class StateAnimatorRoundedImageView extends RoundedImageView {

    private StateListAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorRoundedImageView(Context context) {
        super(context);
        // Runs after super() so RoundedImageView has consumed its attributes first.
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed() {}

    public void setStateListAnimatorCompat(StateListAnimator stateListAnimator) {}

    /**
     * Null is returned in every case, independent of the setter's argument.
     */
    public StateListAnimator getStateListAnimatorCompat() {
        return null;
    }

    /**
     * Widened to public over View's protected method; only calls through to the rounded view.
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
