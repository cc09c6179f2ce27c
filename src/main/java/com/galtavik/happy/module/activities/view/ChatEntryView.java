/*
 * Draggable floating image view: a drag moves it with the finger inside vertical limits, and
 * releasing it snaps it to the left or right screen edge. A short, small touch also counts as a
 * click. Over the image it draws a mask drawable whose alpha comes from a breathing animator that
 * runs five 2-second pulses and then restarts after a 5-second delay. The breathing animator only
 * stores the alpha; a second, endless animator requests a redraw on every frame, is paused between
 * rounds and is resumed when a round starts. Every position change is reported to an optional
 * TranslationListener.
 */
package com.galtavik.happy.module.activities.view;

import androidx.core.content.res.ResourcesCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

public class ChatEntryView extends AppCompatImageView {
    /**
     * Touch point inside the view, taken on ACTION_DOWN; ACTION_MOVE subtracts it from the raw
     * pointer position so the view keeps the same spot under the finger.
     */
    float mInnerX;//相对内部点击点坐标
    float mInnerY;
    float mRawX;//绝对位置，松手是判断简单点击
    float mRawY;
    long mClickTime;//判读单位时间内点击，时间大判断为长点击

    private TranslationListener listener = null;

    //当前的遮罩明暗度，暗光的流转效果
    private int maskAlpha = 0;

    //移动限制
    private int bottomMargin = 0;//底部不可见
    /**
     * Top limit for dragging: ACTION_MOVE never places the view above this Y.
     */
    int statusBarHeight = UIHelper.getStatusBarHeight(MiApp.instance); //屏幕顶部控制

    //遮罩
    private Drawable maskDrawable;
    private Rect broomRect;

    //闪烁
    private ValueAnimator invalidateAnimator;
    private ValueAnimator valueAnimatorAlpha;

    public ChatEntryView(Context context) {
        this(context, null);
    }

    public ChatEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    //呼吸灯透明度更新
    public static void updateBreathAlpha(ChatEntryView view, ValueAnimator animator) {
        // Only stores the alpha; the redraw that shows it comes from the other animator's
        // postInvalidate.
        view.maskAlpha = (Integer) animator.getAnimatedValue();
    }

    //流转动画每帧重绘
    public static void updateInvalidate(ChatEntryView view, ValueAnimator animator) {
        view.postInvalidate();
    }

    private void init() {
        // Each frame goes to PrimeAnimationDispatcher kind 0, which calls postInvalidate so the
        // mask is redrawn; the animator repeats until it is paused or cancelled.
        invalidateAnimator = ValueAnimator.ofInt(0, 600);
        invalidateAnimator.addUpdateListener(new PrimeAnimationDispatcher(this, 0));
        invalidateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        invalidateAnimator.setRepeatMode(ValueAnimator.RESTART);
        invalidateAnimator.setDuration(10000L); //灯光移动1周10秒
        initMask();
    }

    private void initMask() {
        maskDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.entry_light_mark, getContext().getTheme());
        broomRect = new Rect();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The mask bounds follow the view size, so the mask covers the whole view.
        broomRect.left = 0;
        broomRect.top = 0;
        broomRect.right = w;
        broomRect.bottom = h;
        if (maskDrawable != null) {
            maskDrawable.setBounds(broomRect);
        }
    }

    private void drawMask(Canvas canvas) {
        // At alpha 0 nothing is drawn; after onDetachedFromWindow the drawable is null, and no
        // mask is drawn either.
        if (maskAlpha <= 0) {
            return;
        }
        canvas.save();
        if (maskDrawable != null) {
            maskDrawable.setAlpha(maskAlpha);
            maskDrawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        maskDrawable = null;
        // Cancelling both animators and dropping their listeners stops them from touching this
        // view after it leaves the window.
        if (invalidateAnimator != null) {
            invalidateAnimator.cancel();
            invalidateAnimator.removeAllListeners();
            invalidateAnimator.removeAllUpdateListeners();
        }
        if (valueAnimatorAlpha != null) {
            valueAnimatorAlpha.cancel();
            valueAnimatorAlpha.removeAllListeners();
            valueAnimatorAlpha.removeAllUpdateListeners();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //上遮罩
        drawMask(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        //还需要解析可能的点击事件
        int maxY;int newY;int dis;
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                mInnerX = e.getX();
                mInnerY = e.getY();
                mClickTime = System.currentTimeMillis();
                mRawX = e.getRawX();
                mRawY = e.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                //快速点击视为点击，松手后吸边
                long du = System.currentTimeMillis() - mClickTime;
                // A click needs under 500 ms and under 50 px of raw movement on each axis; the
                // snap to an edge runs either way.
                if (du < 500 && Math.abs(e.getRawX() - mRawX) < 50 && Math.abs(e.getRawY() - mRawY) < 50) {
                    performClick();
                }
                float ds = getX();
                setX(getAutoX(ds));
            break;
            case MotionEvent.ACTION_MOVE:
                float f1 = e.getRawX();float f2 = mInnerX;
                dis = (int) (f1 - f2);
                f1 = e.getRawY();f2= mInnerY;
                newY = (int) (f1 - f2);
                // Lowest allowed Y is the screen height minus the view height minus bottomMargin,
                // e.g. 2000 - 150 - 100 = 1750; the context must be an Activity for this cast.
                maxY = UIHelper.getScreenHeightWithStatusBar((Activity) getContext()) - getHeight() - bottomMargin;
                if (newY < statusBarHeight) {
                    newY = statusBarHeight;
                } else if (newY > maxY) {
                    newY = maxY;
                }
                // setX and setY each notify the listener, so one move reports twice, the first
                // time with the old Y.
                setX(dis);
                setY(newY);
                break;
            default:
                break;
        }
        return true;//不消耗的时候，ACTION_MOVE接收不到
    }

    private float getAutoX(float ds) {
        int x=0;
        // Midpoint test in integer pixels: with a 1080 px screen and a 120 px view the threshold
        // is 540 - 60 = 480, so x = 400 snaps to 0 and x = 500 snaps to 1080 - 120 = 960.
        if(ds < UIHelper.getScreenWidth(getContext()) / 2 - getWidth() / 2) {
            x = 0; //吸左边
        } else {
            x = UIHelper.getScreenWidth(getContext()) - getWidth(); //吸右边
        }
        return x;
    }

    /**
     * Extra space kept clear at the bottom; it lowers the largest Y that dragging allows.
     */
    public void setBottoMovemMargin(int margin) {
        this.bottomMargin = margin;
    }

    @Override
    public void setX(float x) {
        super.setX(x);
        if (listener != null) {
            // Reports the position read back from the view after every move, whether from a drag
            // or from a direct call.
            listener.onPositionChanged(getX(), getY());
        }
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        if (listener != null) {
            listener.onPositionChanged(getX(), getY());
        }
    }

    public void startBreathingLight() {
        // Alpha rises from 0 to 255 and back to 0 in each 2000 ms run; with 4 repeats, one round
        // lasts 10 seconds.
        valueAnimatorAlpha = ValueAnimator.ofInt(0, 255, 0);
        valueAnimatorAlpha.addUpdateListener(new AnimationUpdateDispatcher(this, 0));
        valueAnimatorAlpha.setDuration(2000L);
        valueAnimatorAlpha.setRepeatMode(ValueAnimator.RESTART);
        valueAnimatorAlpha.setRepeatCount(4);//4次闪烁结束
        valueAnimatorAlpha.addListener(new AnimatorListenerAdapter() {
            //闪烁结束，暂停流转动画，5秒后重新闪烁
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                invalidateAnimator.pause();
                valueAnimatorAlpha.setStartDelay(5000L);
                valueAnimatorAlpha.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                //开始闪烁动画，开始流转动画
                invalidateAnimator.resume();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Dropping the listeners during cancel means the end callback that follows a
                // cancel does not restart the animator.
                animation.removeAllListeners();
            }
        });
        valueAnimatorAlpha.start();
        // The redraw animator starts with the first round; later rounds resume it from
        // onAnimationStart.
        invalidateAnimator.start();
    }

    public void setTranslationListener(TranslationListener listener) {
        this.listener = listener;
    }

    public interface TranslationListener {
        void onPositionChanged(float x, float y);
    }
}
