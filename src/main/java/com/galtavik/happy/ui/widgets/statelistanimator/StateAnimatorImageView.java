/*
 * Adds the compat state-list-animator methods to AppCompatImageView. All constructors run one
 * private init hook after the superclass has read its attributes. drawableStateChanged and
 * jumpDrawablesToCurrentState are widened to public and pass straight to the image view.
 */
package com.galtavik.happy.ui.widgets.statelistanimator;

import android.animation.StateListAnimator;
import animator.StateListAnimatorDelegate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 支持 StateListAnimator 的 ImageView {@link AppCompatImageView}
 */
public class StateAnimatorImageView extends AppCompatImageView {

    private StateListAnimatorDelegate mStateListAnimatorDelegate;

    public StateAnimatorImageView(Context context) {
        super(context);
        // Follows super() so the image view's attribute handling is already complete.
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStateListAnimatorDelegateIfNeed();
    }

    public StateAnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateListAnimatorDelegateIfNeed();
    }

    private void initStateListAnimatorDelegateIfNeed(){}

    public void setStateListAnimatorCompat(StateListAnimator stateListAnimator){}

    /**
     * Returns null regardless of any value given to setStateListAnimatorCompat.
     */
    public StateListAnimator getStateListAnimatorCompat() {
        return null;
    }

    /**
     * Public rather than View's protected, so external code can invoke it; behaviour is the
     * parent's.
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
