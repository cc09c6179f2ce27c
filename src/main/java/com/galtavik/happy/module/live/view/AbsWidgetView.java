/*
 * Base panel that inflates the subclass layout with data binding, then slides itself in or out by
 * its own height while fading, over 300 ms. showView and hideView both go through one animation
 * routine that keeps a single AnimatorSet, so a new call cancels a running one. The visibility
 * listener is told at each animation start and an optional per-call listener at its end; a click
 * on v_touch hides the panel.
 */
package com.galtavik.happy.module.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.MainInfoListener;
import com.galtavik.happy.utility.ViewAnimations;

import app.common.ResultCallback;

public abstract class AbsWidgetView<D, T extends ViewDataBinding> extends ConstraintLayout implements View.OnClickListener {
    public static final int DURATION_NORMAL = 300;
    public static final int DURATION_SHORT = 200;
    private AnimatorSet animatorSet;
    public T binding;
    public ItemClickListener2<D> clickListener;
    public FragmentManager fragmentManager;
    private boolean isVideoView = false;
    public ResultCallback visibilityListener;

    public abstract int getLayoutId();

    public abstract void initView();

    public AbsWidgetView(Context context) {
        super(context);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public AbsWidgetView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        // getLayoutId and initView run inside the superclass constructor, before subclass field
        // initialisers, so they must not rely on subclass fields.
        this.binding = (T) DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
        initView();
    }

    /**
     * z true shows and false hides; z2 only passes through to the visibility listener. Returns
     * false, with no animation or callbacks, when translation and visibility already match the
     * target.
     */
    private boolean updateViewVision(boolean z, final MainInfoListener<Boolean> mainInfoListener, final boolean z2) {
        float alpha;
        // Show moves from one height down to 0 and fades 0 to 1; hide does the reverse. Example: a
        // height of 400 when showing animates translationY from 400 to 0.
        int height = z ? getHeight() : 0;
        int height2 = z ? 0 : getHeight();
        // 0 is VISIBLE and 8 is GONE.
        final int i = z ? 0 : 8;
        if (getTranslationY() == height2 && getVisibility() == i) {
            return false;
        }
        if (z) {
            alpha = 0.0f;
        } else {
            alpha = 1.0f;
        }
        float f = z ? 1.0f : 0.0f;
        final int i2 = height2;
        final float f2 = height;
        // Start values are applied at once, so interrupting a running animation jumps to the start
        // rather than continuing from the current position.
        setTranslationY(f2);
        setAlpha(alpha);
        // Cancelling fires the old set's onAnimationEnd, so an interrupted hide still sets GONE
        // and notifies its listener before this animation starts.
        if (this.animatorSet != null && this.animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
        this.animatorSet = ViewAnimations.playTogether(ViewAnimations.alphaAnimator(this, 300, new LinearInterpolator(), alpha, f), ViewAnimations.translationYAnimator(this, 300, new LinearInterpolator(), f2, height2));
        this.animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Made visible at start so the slide-in shows, and gone only at end so the
                // fade-out shows.
                if (z) {
                    AbsWidgetView.this.setVisibility(0);
                }
                if (AbsWidgetView.this.visibilityListener != null) {
                    AbsWidgetView.this.visibilityListener.onResult(i2, z, z2);
                }
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (!z) {
                    AbsWidgetView.this.setVisibility(8);
                    // Every completed or cancelled hide notifies the billing dialog manager for
                    // RechargeView.
                    BillingDialogManager.getInstance().notifyDismissed("RechargeView");
                }
                if (mainInfoListener != null) {
                    // Always reports true, including when the animation was cancelled.
                    mainInfoListener.onResult(true);
                }
            }
        });
        this.animatorSet.start();
        return true;
    }

    public boolean showView(MainInfoListener<Boolean> mainInfoListener) {
        return updateViewVision(true, mainInfoListener, false);
    }

    public boolean showView() {
        return updateViewVision(true, null, false);
    }

    public boolean hideView(MainInfoListener<Boolean> mainInfoListener) {
        return updateViewVision(false, mainInfoListener, false);
    }

    public boolean hideView(MainInfoListener<Boolean> mainInfoListener, boolean z) {
        return updateViewVision(false, mainInfoListener, z);
    }

    public boolean hideView() {
        return updateViewVision(false, null, false);
    }

    public void setOnItemClickListener(ItemClickListener2<D> itemClickListener2) {
        this.clickListener = itemClickListener2;
    }

    public void setOnVisionChangeListener(ResultCallback resultCallback) {
        this.visibilityListener = resultCallback;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void onDestroy() {
        Animator animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void isVideoView(boolean z) {
        this.isVideoView = z;
    }

    public boolean isVideoView() {
        return this.isVideoView;
    }

    @Override
    public void onClick(View view) {
        // Only the v_touch view hides the panel; other clicks are ignored.
        if (view.getId() == R.id.v_touch) {
            hideView();
        }
    }
}
