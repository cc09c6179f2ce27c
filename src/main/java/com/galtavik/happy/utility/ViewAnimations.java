/*
 * Static helpers that build or run fade, slide, scale, bounce and translation animations, several
 * of them for the live room binding. The builder methods return an unstarted animator and leave
 * starting or combining (playTogether) to the caller; the others start their animations at once.
 * Visibility is tied to alpha through listener objects: a view is made VISIBLE at the start of a
 * fade-in and hidden when a fade-out ends. Most fixed durations are 300 ms, and the methods that
 * take a duration pass it through unchanged.
 */
package com.galtavik.happy.utility;

import app.databinding.SwitchSettingBinding;
import app.databinding.LiveRoomBinding;
import account.SessionManager;
import app.prefs.ConfigPreferences;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.MiApp;

public final class ViewAnimations {
    public final static ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    static {
        new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
        new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
        new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();
        new AccelerateInterpolator();
        new DecelerateInterpolator();
        new LinearInterpolator();
    }

    /**
     * Fades the view between alpha 0 and 1 and hands the view, target visibility and flag to
     * VisibilityAnimatorListener. When visible is true the visibility argument is replaced by
     * VISIBLE; when false it is the state wanted after the fade-out, GONE through animateGone.
     * Example: visible=false and a GONE view already at alpha 0 returns at once; a VISIBLE view at
     * alpha 1 is faded from 1 to 0.
     */
    public static void animateVisibility(
            final View view,
            int visibility,
            final boolean visible) {

        final float start = visible ? 0.0f : 1.0f;
        final float end = visible ? 1.0f : 0.0f;
        visibility = visible ? View.VISIBLE : visibility;

        // Both the visibility and the end alpha must already match to skip, so repeated calls do
        // not restart a finished fade.
        if (visibility == view.getVisibility() && view.getAlpha() == end) {
            return;
        }

        // Alpha is reset to the start value so the fade always runs its full range, even after an
        // interrupted one.
        view.setAlpha(start);
        view.animate()
                .alpha(end)
                .setListener(new VisibilityAnimatorListener(view, visibility, visible))
                .start();
    }

    public static void animateGone(final View view, final boolean visible) {
        animateVisibility(view, View.GONE, visible);
    }

    /** Shows the view, or takes it out of the layout, at once and without a fade. */
    public static void setVisible(final View view, final boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Fades an image out or in when its visibility must change; values other than GONE, INVISIBLE
     * and VISIBLE do nothing.
     */
    public static void setVisibilityAnimated(
            final int visibility,
            final ImageView imageView) {

        // With the check inside the hide case, asking for GONE on an INVISIBLE image (or the
        // reverse) also returns without a fade.
        if (imageView.getVisibility() == visibility) {
            return;
        }

        switch (visibility) {
            case View.GONE:
            case View.INVISIBLE:

                if (imageView.getVisibility() == View.GONE
                        || imageView.getVisibility() == View.INVISIBLE) return;

                imageView.animate()
                        .alpha(0f)
                        .setListener(new HideOnEndListener(imageView))
                        .setDuration(300)
                        .start();
                break;

            case View.VISIBLE:

                if (imageView.getVisibility() == View.VISIBLE) return;

                // Alpha is zeroed before ShowOnStartListener2 makes the image visible, so the
                // fade-in starts transparent instead of flashing at full opacity.
                imageView.setAlpha(0f);
                imageView.animate()
                        .alpha(1f)
                        .setListener(new ShowOnStartListener2(imageView))
                        .setDuration(300)
                        .start();
                break;
        }
    }

    /**
     * The values are alpha keyframes; for example, (1f, 0f) fades out.
     */
    public static ObjectAnimator alphaAnimator(
            final View view,
            final int duration,
            final Interpolator interpolator,
            final float... values) {
        final ObjectAnimator animator =
                ObjectAnimator
                        .ofFloat(view, View.ALPHA, values)
                        .setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Animates from the view's current alpha to the target, with ViewAlphaListener writing each
     * frame. The view is made VISIBLE at the start even when the target is 0, and nothing here
     * hides it afterwards.
     */
    public static ValueAnimator fadeAlpha(final View view, final float alpha) {
        final ValueAnimator animator = ValueAnimator.ofFloat(
                view.getAlpha(), alpha);
        animator.addUpdateListener(new ViewAlphaListener(view));
        animator.addListener(new ShowOnStartListener2(view));
        animator.setDuration(300);
        return animator;
    }

    /**
     * One animator drives the alpha of all given views together. With fadeOut it runs 1→0 and
     * VisibilityAnimatorListener2 sets the views GONE at the end; otherwise it runs 0→1 and makes
     * them VISIBLE at the start.
     */
    public static ValueAnimator fadeViews(final boolean fadeOut, final View... animatedViews) {
        final float start = fadeOut ? 1f : 0f;
        final float end = fadeOut ? 0f : 1f;

        final ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ViewsAlphaListener(animatedViews));
        animator.addListener(new VisibilityAnimatorListener2(fadeOut, animatedViews));
        animator.setDuration(300);

        return animator;
    }

    /**
     * Animates a value between height and 0 and feeds it to TranslationUpdateListener; reversed
     * swaps the direction. Example: height 200 runs 200→0, reversed runs 0→200.
     */
    public static ValueAnimator createFloatAnimator(
            final View view,
            final int height,
            final boolean reversed) {

        final ValueAnimator animator = ValueAnimator.ofFloat(
                reversed ? 0f : height,
                reversed ? height : 0f);

        animator.addUpdateListener(new TranslationUpdateListener(view));
        animator.setDuration(300);
        return animator;
    }

    public static AnimatorSet playTogether(final Animator... animators) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /**
     * The same values drive SCALE_X and SCALE_Y, so the view scales uniformly.
     */
    public static ObjectAnimator scaleXYAnimator(
            final View view,
            final int duration,
            final Interpolator interpolator,
            final float... values) {

        final ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, values),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, values));
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Over 300 ms the text shrinks to 0.8 at a quarter, grows to 1.2 at half, holds 1.2 until
     * three quarters and returns to 1. Meanwhile it rocks between -4 and 4 degrees every tenth of
     * the run (30 ms). It ends at scale 1 and rotation 0, so the view is unchanged afterwards.
     */
    public static ObjectAnimator bounceAnimator(final TextView textView) {
        final ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                textView,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(0.25f, 0.8f),
                        Keyframe.ofFloat(0.5f, 1.2f),
                        Keyframe.ofFloat(0.75f, 1.2f),
                        Keyframe.ofFloat(1f, 1f)
                ),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(0.25f, 0.8f),
                        Keyframe.ofFloat(0.5f, 1.2f),
                        Keyframe.ofFloat(0.75f, 1.2f),
                        Keyframe.ofFloat(1f, 1f)
                ),
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0.0f, 0f),
                        Keyframe.ofFloat(0.1f, -4f),
                        Keyframe.ofFloat(0.2f, 4f),
                        Keyframe.ofFloat(0.3f, -4f),
                        Keyframe.ofFloat(0.4f, 4f),
                        Keyframe.ofFloat(0.5f, -4f),
                        Keyframe.ofFloat(0.6f, 4f),
                        Keyframe.ofFloat(0.7f, -4f),
                        Keyframe.ofFloat(0.8f, 4f),
                        Keyframe.ofFloat(0.9f, -4f),
                        Keyframe.ofFloat(1f, 0f))
        );
        anim.setDuration(300);
        return anim;
    }

    public static ObjectAnimator translationYAnimator(
            final View view,
            final int duration,
            final Interpolator interpolator,
            final float... values) {

        final ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                View.TRANSLATION_Y, values);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Runs the given values over 300 ms and passes each frame to LongTextUpdater for this
     * TextView.
     */
    public static ValueAnimator animateTextFloat(
            final TextView view,
            final AccelerateDecelerateInterpolator interpolator,
            final float... values) {

        final ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(new LongTextUpdater(view));
        animator.setInterpolator(interpolator);
        animator.setDuration(300);

        return animator;
    }

    /**
     * Returns the view to anchor the gift guide on, or null, and is always null when
     * SessionManager.isAnchorUser() is true. With show true, nicknameText is returned only while
     * "video_gift_guide_has_show" reads false. With show false it is returned regardless of that
     * flag.
     */
    public static TextView getGuideView(final LiveRoomBinding liveRoomBinding, final boolean show) {
        if (SessionManager.isAnchorUser()) {
            return null;
        }

        if (show && !ConfigPreferences.getInstance().readBoolean("video_gift_guide_has_show")) {
            // 展示引导

            return liveRoomBinding.nicknameText;
        }

        if (!show) {
            // 隐藏引导

            return liveRoomBinding.nicknameText;
        }

        return null;
    }

    /**
     * Subtracts the input panel's content height and a dpToPx(10) margin from the distance and
     * adds the space between the top bar's bottom edge and the screen bottom. inputView.binding
     * must be a SwitchSettingBinding, and topBar must be laid out for its height to count.
     * Example: screen 2000, top bar at y=100 with height 150 gives heightFromBottom 1750; distance
     * 300 and content height 400 with a margin of 30 give 300 − 400 + 1750 − 30 = 1620.
     */
    public static int computeOffset(final LiveRoomBinding liveRoomBinding, final int distance) {
        final int[] location = new int[2];
        liveRoomBinding.topBar.getLocationInWindow(location);
        final int screenHeight = MiApp.instance.getResources().getDisplayMetrics().heightPixels;
        final int heightFromTop = location[1];
        final int heightFromBottom = screenHeight - (liveRoomBinding.topBar.getHeight() + heightFromTop);
        return distance - ((SwitchSettingBinding) liveRoomBinding.inputView.binding).contentLayout.getHeight() + heightFromBottom - DisplayUtils.dpToPx(MiApp.instance, 10);
    }

    /**
     * With verticalSwipe, videoLayout and durationText slide down by the video layout's height
     * plus the dpToPx(16) offset, and giftLayout by its own height plus that offset. Without it,
     * all three return to translationY 0. Each starts from its current translationY, so reversing
     * mid-animation continues without a jump.
     */
    public static void animateBottomViews(final LiveRoomBinding liveRoomBinding, final boolean verticalSwipe) {
        final int offset = DisplayUtils.dpToPx(MiApp.instance, 16);
        if (verticalSwipe) {
            final FrameLayout videoView = liveRoomBinding.videoLayout;
            final ObjectAnimator videoAnimator = translationYAnimator(videoView, 300, new LinearInterpolator(),
                    liveRoomBinding.videoLayout.getTranslationY(), liveRoomBinding.videoLayout.getHeight() + offset);

            final View coinTextView = liveRoomBinding.durationText;
            final ObjectAnimator coinAnimator = translationYAnimator(coinTextView, 300, new LinearInterpolator(),
                    coinTextView.getTranslationY(), liveRoomBinding.videoLayout.getHeight() + offset);

            final View giftImageView = liveRoomBinding.giftLayout;

            final ObjectAnimator translationAnimator = translationYAnimator(giftImageView, 300, new LinearInterpolator(),
                    giftImageView.getTranslationY(), giftImageView.getHeight() + offset);
            playTogether(coinAnimator, videoAnimator, translationAnimator).start();
        }
        else {
            final FrameLayout videoView = liveRoomBinding.videoLayout;
            final ObjectAnimator videoAnimator = translationYAnimator(videoView, 300, new LinearInterpolator(),
                    liveRoomBinding.videoLayout.getTranslationY(), 0);

            final View coinTextView = liveRoomBinding.durationText;
            final ObjectAnimator coinAnimator = translationYAnimator(coinTextView, 300, new LinearInterpolator(),
                    coinTextView.getTranslationY(), 0);

            final View giftImageView = liveRoomBinding.giftLayout;

            final ObjectAnimator translationAnimator = translationYAnimator(giftImageView, 300, new LinearInterpolator(),
                    giftImageView.getTranslationY(), 0);


            playTogether(coinAnimator, videoAnimator, translationAnimator).start();
        }
    }

    /**
     * Returns early when the image is already in the requested state; for hiding, any state other
     * than VISIBLE counts as hidden. The fade then goes through fadeViews, so a hidden image ends
     * GONE and a shown one is made VISIBLE at the start.
     */
    public static void animateImageVisibility(
            final ImageView imageView,
            final boolean visibility) {

        if (visibility && imageView.getVisibility() == View.VISIBLE) return;
        if (!visibility && imageView.getVisibility() != View.VISIBLE) return;

        final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1, 1);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(imageView));
        scaleAnimator.setDuration(300);

        final ValueAnimator visibilityAnimator = fadeViews(!visibility, imageView);

        playTogether(scaleAnimator, visibilityAnimator).start();
    }

    /**
     * newTop is an absolute translationY that each view animates to over 300 ms, not a distance
     * added to the current one.
     */
    public static void translateViews(
            final int newTop,
            final View... views) {

        if (views.length > 0) {
            for (final View view : views) {
                view.animate()
                        .translationY(newTop)
                        .setDuration(300)
                        .start();
            }
        }
    }

    /**
     * For each non-null view, showing slides it to translationY 0 while fading from 0 to 1. Hiding
     * slides it down by its height plus dpToPx(16) while fading from 1 to 0. Example: a 120 px
     * view with a 48 px margin hides at 168.
     */
    public static void animateSlide(final boolean show, final View... views) {
        if (views.length > 0) {
            for (final View view : views) {
                if (view == null) continue;

                int yTranslation = 0;
                if (!show) {
                    final int viewHeight = view.getHeight();
                    yTranslation = DisplayUtils.dpToPx(MiApp.instance, 16) + viewHeight;
                }

                final float startAlpha = show ? 0f : 1f;
                final float endAlpha = show ? 1f : 0f;

                // A view already at its target translation is skipped, so its alpha is not reset
                // and no listener is attached.
                if (view.getTranslationY() == (float) yTranslation) {
                    continue;
                }

                view.setAlpha(startAlpha);
                view.animate()
                        .alpha(endAlpha)
                        .setDuration(300)
                        .start();

                // Both runs use the view's own ViewPropertyAnimator; VisibilityEndListener is set
                // together with the translation run.
                view.animate()
                        .translationY(yTranslation)
                        .setDuration(300)
                        .setListener(new VisibilityEndListener(view, show))
                        .start();
            }
        }
    }

    public static void toggleFloat(
            final LiveRoomBinding binding,
            final boolean show) {

        // Showing stops floatLayout's float animation; hiding starts it.
        if (show) {
            binding.floatLayout.stopFloat();
        }
        else {
            binding.floatLayout.startFloat();
        }
    }
}
