/*
 * Draws a radar-style loading display: a scrolling earth bitmap masked to a circle, three
 * concentric rings, a rotating sweep-gradient beam and pulsing blurred dots, plus small user views
 * that pop up at random points on the rings. startLoading grows the drawn diameter to maxWidth,
 * then runs the earth, dot and beam loops and asks the worker thread to merge the cached user
 * list; the result returns to the main thread as BitmapPoint views, and a repeating control
 * message on the worker picks a few each second to place on a ring and pop in through uiHandler.
 * loadMatchUser sets isOver, which halts that loop and the dots, scales in one match view and
 * flies it toward the top centre while stopLoading(null) fades the radar. The public stopLoading
 * fades out, then clears the lists and queued messages. The two threads share circleList,
 * bitmapPointList, isOver and the centre fields, and sends become no-ops once detaching nulls the
 * handlers.
 */
package com.galtavik.happy.random;

import binding.LoadItemBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.galtavik.happy.AttrStyleables;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.IoUtils;

import json.JsonUtils;
import app.model.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadingView extends FrameLayout {
    private static final String TAG = "Loading view";
    /**
     * Message codes handled by callback on the main looper; the 1000-range ASYNC codes below go to
     * asyncCallback on the worker thread, and resetLoading removes all eight from their queues.
     */
    private static final int UI_LOAD_VIEW = 2001;
    private static final int UI_LOAD_MATCH_VIEW = 2002;
    private static final int UI_LOAD_CONNECTION = 2003;
    private static final int UI_START_ASYNC_LOADING = 2004;

    private static final int ASYNC_LOAD_LOCATION = 1001;
    private static final int ASYNC_CONTROL = 1005;
    private static final int ASYNC_MATCH_USER = 1004;
    private static final int ASYNC_LOADCAL_CACHE = 1006;

    /**
     * Name of the app-private file that ASYNC_LOADCAL_CACHE reads the saved user list from and
     * writes the merged list, at most 15 users, back to.
     */
    public static final String LOADING_USER_INFO_SAVE_NAME = "loadingCache";

    /**
     * Earth radius in pixels from attribute index 2 (default 30 px); it also sets the decode
     * height of the earth bitmap and is the inner bound for every ring.
     */
    private int earthRadius;
    private int circleWidth;
    private int circleColor;
    private int radarColor;
    //地球的宽度
    private int earthWidth;
    private Paint circlePaint;
    private Paint earthPaint;
    private Bitmap earthBitmap;
    /**
     * Where the earth bitmap is drawn; mosaicDstRectF holds a second copy placed directly to its
     * right, so the two tile while scrolling.
     */
    private RectF dstRect;
    private RectF mosaicDstRectF;
    private Rect srcRect;
    //地球的滚动动画
    private AnimatorSet loadingAnimatorSet;
    /**
     * Fade-and-shrink run started by stopLoading; startAnimator is the grow run started by
     * startLoading, and each listener sets its field back to null when done.
     */
    private Animator stopAnimator;
    private Animator startAnimator;
    /**
     * The match view's fly-to-top run; startLoading cancels it.
     */
    private AnimatorSet switchAnimator;
    private LoadListener loadListener;
    private Interpolator linearInterpolator;
    private Paint radarPaint;
    private Paint pointPaint;
    /**
     * Dots drawn by drawPoint, capped at MAX_POINT_COUNT; bitmapPointList holds one view per
     * loaded user and stays empty until startAsyncLoading fills it, which is how repeated start
     * messages are ignored.
     */
    private List<RadarPoint> pointList;
    private List<BitmapPoint> bitmapPointList;
    // handler 线程
    private HandlerThread asyncThread;
    private Handler asyncHandler;
    private Handler uiHandler;

    /**
     * Target drawn diameter for showAnimator, set in init to 72% of the screen width, e.g. 1080 px
     * gives 777.
     */
    private int maxWidth = 0;
    /**
     * Current drawn diameter of the radar, animated by the show and hide runs; it is not the
     * view's own width.
     */
    private int width;
    private int height;
    private int centerWidth;
    private int centerHeight;
    private static final int MAX_POINT_COUNT = 8;
    private static final int MAX_POINT_RADIUS = 18;
    /**
     * Ring colours from inner to outer, each with its own alpha; drawCircle indexes this array by
     * ring number.
     */
    private int[] cicleColorList = new int[]{Color.parseColor("#99FFFFFF"),
            Color.parseColor("#66FFFFFF"), Color.parseColor("#33FFFFFF")};
    /**
     * Ring radii built by updateSize, either empty or holding circleCount entries; while it is
     * empty the public load methods return early.
     */
    private List<Integer> circleList;
    /**
     * Number of rings; it must not exceed the three entries of cicleColorList.
     */
    private int circleCount = 3;
    private int circleInterval = 0;
    private float radarAngle = 0;
    private SweepGradient sweepGradient;
    //绘画的alpha
    private int allAlpha = 255;
    private PorterDuffXfermode porterDuffXfermode;

    /**
     * Set by loadMatchUser and cleared by startLoading; once true, dots stop spawning and shrink
     * away, and the worker stops placing and rescheduling user views.
     */
    public boolean isOver = false;
    /**
     * True until startLoading and again after the public stopLoading; while true, the main-thread
     * callback ignores start and fly-to-top messages.
     */
    private boolean isStop = true;

    /**
     * Runs on the main looper, so every view change and animator start requested from the worker
     * thread passes through here.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UI_LOAD_VIEW:
                    final BitmapPoint point = (BitmapPoint) msg.obj;
                    FrameLayout.LayoutParams layoutParams = null;
                    // A BitmapPoint's view is reused on each of its runs: the first run adds it at
                    // 24 dp square, later runs only move its margins.
                    if (point.view.getParent() != null) {
                        layoutParams = (LayoutParams) point.view.getLayoutParams();
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                        layoutParams.width = DeviceUtils.dpToPx(getContext(), 24);
                        layoutParams.height = DeviceUtils.dpToPx(getContext(), 24);
                    }
                    // left and top were computed on the worker thread as the ring point minus 12
                    // dp, so the 24 dp view is centred on the ring.
                    layoutParams.setMarginStart(point.left);
                    layoutParams.topMargin = point.top;
                    if (point.view.getParent() != null) {
                        point.view.setLayoutParams(layoutParams);
                    } else {
                        addView(point.view, layoutParams);
                    }
                    // Its BitmapResetListener clears isAnimator when this run ends, freeing the
                    // point for the control loop.
                    point.animator.start();
                    break;
                case UI_LOAD_MATCH_VIEW:
                    final BitmapPoint matchPoint = (BitmapPoint) msg.obj;
                    // The match view is a fresh inflation each time, so it is always added with
                    // new params.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    lp.width = DeviceUtils.dpToPx(getContext(), 24);
                    lp.height = DeviceUtils.dpToPx(getContext(), 24);
                    lp.setMarginStart(matchPoint.left);
                    lp.topMargin = matchPoint.top;
                    addView(matchPoint.view, lp);
                    matchPoint.animator.start();
                    break;
                case UI_LOAD_CONNECTION:
                    // Returning early drops the fly-to-top if the public stopLoading ran during
                    // the 200 ms delay.
                    if (isStop) return false;
                    createSwitchAnimator((BitmapPoint) msg.obj);
                    break;
                case UI_START_ASYNC_LOADING:
                    // The merged list arrives from the worker; a match or a stop since the request
                    // cancels the start.
                    if (isOver || isStop) return false;
                    startAsyncLoading((List<UserInfo>) msg.obj);
                    break;
            }
            return false;
        }
    };

    /**
     * Moves the match view's centre to the horizontal middle and to 160 dp from the top while
     * scaling it up, both over 400 ms.
     */
    private void createSwitchAnimator(final BitmapPoint point) {
        switchAnimator = new AnimatorSet();
        // Both dp values are ints, so this is integer division; e.g. if they come back as 360 and
        // 72, the scale is 5.
        final float scale = DeviceUtils.dpToPx(getContext(), 120)
                / DeviceUtils.dpToPx(getContext(), 24);
        // Offsets from the view's laid-out centre; e.g. a parent 600 wide, child left 400 and
        // child width 72 give 300 - 400 - 36 = -136 px.
        final int translateX = getWidth() / 2 - point.view.getLeft() - point.view.getWidth() / 2;
        final int translateY =
                DeviceUtils.dpToPx(getContext(), 160) - point.view.getTop() - point.view.getHeight()
                        / 2;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // The same 0 to 1 fraction scales both offsets, so the view moves along a straight
                // line.
                float value = (float) animation.getAnimatedValue();
                point.view.setTranslationX(translateX * value);
                point.view.setTranslationY(translateY * value);
                LoadingView.this.postInvalidate();
            }
        });
        valueAnimator.setDuration(400);
        PropertyValuesHolder holder1 =
                PropertyValuesHolder.ofFloat(View.SCALE_X, point.view.getScaleX(), scale);
        PropertyValuesHolder holder2 =
                PropertyValuesHolder.ofFloat(View.SCALE_Y, point.view.getScaleX(), scale);
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(point.view, holder1, holder2);
        switchAnimator.playTogether(valueAnimator, objectAnimator);
        switchAnimator.setDuration(400);
        switchAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(final Animator animation) {
                super.onAnimationCancel(animation);
                switchAnimator = null;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // The view stays a child of this layout but is hidden once it arrives.
                point.view.setVisibility(View.GONE);
                switchAnimator = null;
            }

            @Override
            public void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);
                // The radar fades while the view flies; passing null means the lists and queued
                // messages are not reset afterwards.
                stopLoading(null);
            }
        });
        switchAnimator.start();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = getHeight();
        centerWidth = getWidth() / 2;
        centerHeight = getHeight() / 2;
        // Puts the earth image's left edge on the circle's left edge; e.g. radius 30 and a 200 x
        // 100 bitmap give earthWidth 60 * 200 / 100 = 120.
        int left = centerWidth - earthRadius;
        earthWidth = (earthRadius * 2 * earthBitmap.getWidth()) / earthBitmap.getHeight();
        int right = left + earthWidth;
        int top = centerHeight - earthRadius;
        int bottom = centerHeight + earthRadius;
        dstRect.set(left, top, right, bottom);
        // The second copy starts where the first ends, so the pair spans 2 × earthWidth.
        mosaicDstRectF.set(left + earthWidth, top, right + earthWidth, bottom);
        // Transparent for the first half of the sweep, then blending to radarColor at the full
        // turn.
        sweepGradient = new SweepGradient(centerWidth, centerHeight, new int[]{0, radarColor},
                new float[]{0.5f, 1.0f});
        radarPaint.setShader(sweepGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (allAlpha < 0) {
            return;
        }
        // Later layers paint over earlier ones: rings over the earth, the beam over the rings and
        // dots on top.
        drawEarth(canvas);
        drawCircle(canvas);
        drawRadar(canvas);
        drawPoint(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Animator earthAnimator() {
        // Slides the image left by one earthWidth every 1500 ms; at the end the second copy sits
        // where the first began, so RESTART shows no jump.
        ValueAnimator earthAnimator =
                ValueAnimator.ofFloat(centerWidth - earthRadius, centerWidth - earthRadius
                        - earthWidth);
        earthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                updateEarthLocation(x);
            }
        });
        earthAnimator.setInterpolator(linearInterpolator);
        earthAnimator.setRepeatMode(ValueAnimator.RESTART);
        earthAnimator.setRepeatCount(ValueAnimator.INFINITE);
        earthAnimator.setDuration(1500);
        return earthAnimator;
    }

    /**
     * The animated value is unused; each frame just advances every dot's radius through
     * updatePoint.
     */
    private Animator pointAnimator() {
        ValueAnimator pointAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        pointAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    updatePoint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        pointAnimator.setInterpolator(linearInterpolator);
        pointAnimator.setRepeatMode(ValueAnimator.RESTART);
        pointAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pointAnimator.setDuration(3000);
        return pointAnimator;
    }

    private Animator radarAnimator() {
        // Beam angle in degrees, one turn every 3000 ms.
        ValueAnimator radarAnimator = ValueAnimator.ofFloat(0.0f, 359.0f);
        radarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float angle = (float) animation.getAnimatedValue();
                radarAngle = angle;
                postInvalidate();
            }
        });
        radarAnimator.setInterpolator(linearInterpolator);
        radarAnimator.setRepeatMode(ValueAnimator.RESTART);
        radarAnimator.setRepeatCount(ValueAnimator.INFINITE);
        radarAnimator.setDuration(3000);
        return radarAnimator;
    }

    /**
     * Drops pending messages on both queues, puts the earth back at its start, restores alpha and
     * angle, empties the ring, dot and user lists and clears Glide's memory cache. With circleList
     * empty, the load methods return early until the next show run refills the rings.
     */
    private void resetLoading() {
        if (asyncHandler != null) {
            asyncHandler.removeMessages(ASYNC_LOAD_LOCATION);
            asyncHandler.removeMessages(ASYNC_CONTROL);
            asyncHandler.removeMessages(ASYNC_MATCH_USER);
            asyncHandler.removeMessages(ASYNC_LOADCAL_CACHE);
        }
        if (uiHandler != null) {
            uiHandler.removeMessages(UI_LOAD_VIEW);
            uiHandler.removeMessages(UI_LOAD_CONNECTION);
            uiHandler.removeMessages(UI_LOAD_MATCH_VIEW);
            uiHandler.removeMessages(UI_START_ASYNC_LOADING);
        }
        // Puts the earth back at the circle's left edge, the start value of earthAnimator.
        updateEarthLocation(centerWidth - earthRadius);
        allAlpha = 255;
        radarAngle = 0;

        if (circleList != null) circleList.clear();
        if (pointList != null) pointList.clear();
        if (bitmapPointList != null) bitmapPointList.clear();
        Glide.get(MiApp.instance).clearMemory();
    }

    private void drawPoint(Canvas canvas) {
        // Each dot is stored unrotated on the horizontal line through the centre, left of it by a
        // ring radius; rotating the canvas by its angle about the centre places it on that ring.
        for (RadarPoint radarPoint : pointList) {
            // Shrunk dots keep their slot in the list but are not drawn.
            if (radarPoint.radius <= 0) continue;
            canvas.save();
            canvas.rotate(radarPoint.angle, centerWidth, centerHeight);
            // The OUTER blur set on pointPaint in init draws only a soft halo outside each
            // circle's edge.
            pointPaint.setAlpha(radarPoint.alpha);
            canvas.drawCircle(radarPoint.centerX, radarPoint.centerY, radarPoint.radius, pointPaint);
            canvas.restore();
        }
    }

    private void drawRadar(Canvas canvas) {
        canvas.save();
        radarPaint.setAlpha(allAlpha);
        // Rotating the canvas turns the fixed sweep gradient, so the beam spins without rebuilding
        // the shader.
        canvas.rotate(radarAngle, centerWidth, centerHeight);
        // The radius is half the animated diameter, so the beam grows and shrinks with the show
        // and hide runs.
        canvas.drawCircle(centerWidth, centerHeight, width / 2, radarPaint);
        canvas.restore();
    }

    private void drawCircle(Canvas canvas) {
        canvas.save();
        circlePaint.setAlpha(allAlpha);

        // Rings are drawn inner to outer; a ring smaller than the earth ends the loop, which
        // happens when width / 2 falls below earthRadius and the interval turns negative, e.g.
        // late in a hide run.
        for (int i = 0; i < circleList.size(); i++) {
            if (circleList.get(i) < earthRadius) {
                return;
            }
            circlePaint.setColor(cicleColorList[i]);
            canvas.drawCircle(centerWidth, centerHeight, circleList.get(i), circlePaint);
        }
        canvas.restore();
    }

    private void drawEarth(Canvas canvas) {
        // The layer covers the circle's square; the filled circle drawn first acts as the mask,
        // and SRC_IN keeps bitmap pixels only where that circle is.
        int restoreCount = canvas.saveLayer(centerWidth - earthRadius, centerHeight - earthRadius,
                centerWidth + earthRadius, centerHeight + earthRadius, null, Canvas.ALL_SAVE_FLAG);
        earthPaint.setAlpha(allAlpha);
        earthPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerWidth, centerHeight, earthRadius, earthPaint);
        earthPaint.setXfermode(porterDuffXfermode);
        canvas.drawBitmap(earthBitmap, srcRect, dstRect, earthPaint);
        // The second copy is drawn only once its left edge has slid past the circle's right edge.
        if (mosaicDstRectF.left <= centerWidth + earthRadius) {
            canvas.drawBitmap(earthBitmap, srcRect, mosaicDstRectF, earthPaint);
        }
        earthPaint.setXfermode(null);
        canvas.restoreToCount(restoreCount);
        // The outline is drawn outside the layer with the same paint at stroke width 5; the style
        // goes back to FILL at the next draw.
        earthPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerWidth, centerHeight, earthRadius, earthPaint);
    }

    private Animator showAnimator() {
        // Starts at the current diameter, e.g. where a cancelled earlier grow run left it;
        // maxWidth is read when this is built, so setMaxWidth takes effect at the next
        // startLoading.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(width, maxWidth);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                updateSize(width);
            }
        });
        widthAnimator.setInterpolator(linearInterpolator);
        widthAnimator.setDuration(300);
        return widthAnimator;
    }

    private Animator hideAnimator() {
        AnimatorSet hideAnimatorSet = new AnimatorSet();
        // Starts at the current alpha and width, so a hide begun part-way through a show fades
        // from where the show stopped.
        ValueAnimator alphaAnimator = ValueAnimator.ofInt(allAlpha, 0);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                allAlpha = (int) animation.getAnimatedValue();
            }
        });

        alphaAnimator.setInterpolator(linearInterpolator);
        alphaAnimator.setDuration(300);
        ValueAnimator widthAnimator = ValueAnimator.ofInt(width, 0);

        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int width1 = (int) animation.getAnimatedValue();
                updateSize(width1);
            }
        });

        widthAnimator.setInterpolator(linearInterpolator);
        widthAnimator.setDuration(300);
        hideAnimatorSet.playTogether(widthAnimator, alphaAnimator);
        return hideAnimatorSet;
    }

    /**
     * Moves both tiles together; the second always stays exactly one earthWidth to the right of
     * the first.
     */
    private void updateEarthLocation(float x) {
        dstRect.left = x;
        dstRect.right = x + earthWidth;
        mosaicDstRectF.left = x + earthWidth;
        mosaicDstRectF.right = x + earthWidth + earthWidth;
    }

    /**
     * Runs on each frame of pointAnimator: a dot grows by dx until MAX_POINT_RADIUS, then shrinks;
     * once below zero it respawns at radius 0 on a random ring and angle with a 30% chance per
     * frame, otherwise it keeps shrinking unseen.
     */
    private void updatePoint() {
        addPoint();
        for (RadarPoint radarPoint : pointList) {
            radarPoint.radius += radarPoint.dx;
            // While isOver is set every dot is turned to shrink and none respawn.
            if (radarPoint.radius >= MAX_POINT_RADIUS || isOver) {
                radarPoint.dx = -Math.abs(radarPoint.dx);
                continue;
            }

            if (radarPoint.radius < 0 && !isOver && Math.random() > 0.7
                    && circleList.size() > 0) {
                radarPoint.radius = 0;
                radarPoint.centerX =
                        centerWidth - circleList.get((int) (Math.random() * circleCount));
                radarPoint.angle = (int) (Math.random() * 359);
                radarPoint.dx = Math.abs(radarPoint.dx);
                continue;
            }
        }
    }

    /**
     * About a 10% chance per frame to add a dot until eight exist; nothing is added during a match
     * or before the rings exist.
     */
    private void addPoint() {
        if (isOver) {
            return;
        }
        if (circleList == null || circleList.size() <= 0) {
            return;
        }
        if (Math.random() > 0.9 && pointList.size() < MAX_POINT_COUNT) {
            pointList.add(createPoint());
        }
    }

    /**
     * A new dot starts at radius 0 on the line left of the centre, at a random ring radius and an
     * angle from 0 to 358 degrees.
     */
    private RadarPoint createPoint() {
        RadarPoint radarPoint = new RadarPoint();
        radarPoint.centerY = centerHeight;
        radarPoint.centerX =
                centerWidth - circleList.get((int) (Math.random() * circleCount));
        radarPoint.angle = (int) (Math.random() * 359);
        return radarPoint;
    }

    /**
     * Returns the larger of the two rounded size ratios, or 1 when the image already fits; e.g.
     * 1000 x 500 for 120 x 60 gives 8. BitmapFactory rounds this down to a power of 2.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    /**
     * Stores the new diameter and spreads circleCount rings evenly between the earth's edge and
     * half that diameter; e.g. width 777 and earthRadius 30 give interval (388 - 30) / 3 = 119 and
     * rings 149, 268, 387.
     */
    private void updateSize(int width) {
        this.width = width;
        this.circleInterval = (width / 2 - earthRadius) / circleCount;
        if (circleList == null) {
            circleList = new ArrayList<>();
        }
        circleList.clear();

        for (int i = 1; i <= circleCount; i++) {
            circleList.add(circleInterval * i + earthRadius);
        }
        postInvalidate();
    }

    /**
     * Inflates one load_item view titled with the user's displayName; it is not attached until
     * UI_LOAD_VIEW adds it.
     */
    private BitmapPoint createBitmapPoint(UserInfo loadUserInfo) {
        BitmapPoint bitmapPoint = new BitmapPoint();
        LoadItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.load_item, null, false);
        itemBinding.setTitle(loadUserInfo.displayName);
        itemBinding.refresh();
        bitmapPoint.view = itemBinding.root;
        return bitmapPoint;
    }

    /**
     * Sets the diameter at once, without the grow run, and drops any user views.
     */
    public void loadWidth(int width) {
        if (getChildCount() > 0) removeAllViews();
        updateSize(width);
    }

    /**
     * Pops the view: scale 0 to 1 in the first 40% of the second, held until 60%, then back to 0.
     */
    private Animator createHeadAnimator(final BitmapPoint point) {
        PropertyValuesHolder pvhx = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(0.4f, 1),
                Keyframe.ofFloat(0.6f, 1),
                Keyframe.ofFloat(1, 0));
        PropertyValuesHolder pvhy = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 0),
                Keyframe.ofFloat(0.4f, 1),
                Keyframe.ofFloat(0.6f, 1),
                Keyframe.ofFloat(1, 0));
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(point.view, pvhx, pvhy);
        objectAnimator.addListener(new BitmapResetListener(point));
        objectAnimator.setInterpolator(linearInterpolator);
        objectAnimator.setDuration(1000);
        return objectAnimator;
    }

    /**
     * Scales the match view in over 300 ms, then queues the fly-to-top 200 ms after it ends.
     */
    private Animator createMatchUserAnimator(final BitmapPoint point) {
        PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1);
        PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1);
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(point.view, pvhx, pvhy);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                sendUIMessage(UI_LOAD_CONNECTION, 200, point);
            }
        });
        objectAnimator.setInterpolator(linearInterpolator);
        objectAnimator.setDuration(300);
        return objectAnimator;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that was detached earlier gets its thread, handlers, bitmap and lists back.
        if (asyncThread == null) {
            asyncThread = new HandlerThread(this.getClass().getSimpleName());
            asyncThread.start();
            asyncHandler = new Handler(asyncThread.getLooper(), asyncCallback);
        }
        if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper(), callback);
        if (earthBitmap == null) earthBitmap = decodeBitmap(R.raw.pic_earth);
        if (circleList == null) circleList = new ArrayList<>();
        if (pointList == null) pointList = new ArrayList<>();
        if (bitmapPointList == null) bitmapPointList = new ArrayList<>();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is recycled and the handlers and lists are cleared to null. They are
        // created again in onAttachedToWindow when the view is attached again.
        // The HandlerThread is quit here.
        if (asyncThread != null) asyncThread.quit();
        if (earthBitmap != null) earthBitmap.recycle();
        earthBitmap = null;
        // resetLoading runs before the handlers are nulled, so it can still remove their pending
        // messages.
        resetLoading();
        removeAllViews();
        uiHandler = null;
        asyncHandler = null;
        circleList = null;
        bitmapPointList = null;
        loadListener = null;
        pointList = null;
        asyncThread = null;
    }

    public LoadingView(Context context) {
        super(context);
        init(null, 0);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Attribute indices 0 to 3 of AttrStyleables.LoadingView are circle colour, circle stroke
     * width, earth radius and radar colour.
     */
    private void init(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrStyleables.LoadingView);
        try {
            earthRadius = a.getDimensionPixelOffset(2, 30);
            circleWidth = a.getDimensionPixelOffset(1, 2);
            circleColor =
                    a.getColor(0, Color.parseColor("#55FFFFFF"));
            radarColor =
                    a.getColor(3, 0xFFFFFFFF);
        } finally {
            a.recycle();
        }

        // The worker thread and both handlers exist from construction; onAttachedToWindow
        // recreates them only after a detach.
        asyncThread = new HandlerThread(this.getClass().getSimpleName());
        asyncThread.start();
        asyncHandler = new Handler(asyncThread.getLooper(), asyncCallback);
        uiHandler = new Handler(Looper.getMainLooper(), callback);

        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        circleList = new ArrayList<>();
        // Must come after earthRadius is read, since that sets the decode height.
        earthBitmap = decodeBitmap(R.raw.pic_earth);
        dstRect = new RectF();
        mosaicDstRectF = new RectF();
        // srcRect covers the whole bitmap; a re-decode after reattach uses the same resource and
        // radius, so it has the same size.
        srcRect = new Rect(0, 0, earthBitmap.getWidth(), earthBitmap.getHeight());
        linearInterpolator = new LinearInterpolator();
        pointList = new ArrayList<>();
        bitmapPointList = new ArrayList<>();
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAlpha(allAlpha);

        earthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        earthPaint.setAntiAlias(true);
        earthPaint.setColor(Color.WHITE);
        earthPaint.setStrokeWidth(5);
        earthPaint.setStyle(Paint.Style.FILL);
        earthPaint.setAlpha(allAlpha);

        radarPaint = new Paint();
        radarPaint.setStrokeWidth(4);
        radarPaint.setColor(radarColor);
        radarPaint.setAntiAlias(true);
        radarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        radarPaint.setAlpha(allAlpha);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.OUTER);
        pointPaint.setMaskFilter(blurMaskFilter);
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.72);
    }

    /**
     * Two-pass decode: the first pass reads only the bounds, the second decodes scaled down toward
     * 2 × earthRadius high. RGB_565 stores no alpha; the circle shape comes from the SRC_IN mask
     * in drawEarth.
     */
    private Bitmap decodeBitmap(int resid) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resid, options);
        int reqHeight = earthRadius * 2;
        // Keeps the image's aspect ratio, e.g. 400 x 200 at radius 30 gives 60 high and 120 wide.
        int reqWidth = options.outWidth * reqHeight / options.outHeight;
        int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeResource(getResources(), resid, options);
    }

    /**
     * Runs on asyncThread: computes positions, builds animators and does the cache file IO, then
     * hands view changes and animator starts to the main thread through sendUIMessage.
     */
    private Handler.Callback asyncCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ASYNC_LOAD_LOCATION:
                    if (circleList == null || circleList.size() <= 0) return true;
                    if (isOver) return true;
                    try {
                        BitmapPoint bitmapPoint = (BitmapPoint) msg.obj;
                        // Picks ring 0 to 2, falling back to the inner ring when fewer exist, then
                        // a random angle; e.g. ring radius 100 at angle 0 with centre x 300 gives
                        // x 400 and left 400 minus 12 dp, half the view size.
                        int tempInt = (int) (Math.random() * 3);
                        int index = tempInt < circleList.size() ? tempInt : 0;
                        int circleIndex = circleList.get(index);
                        int defSize = DeviceUtils.dpToPx(getContext(), 12);
                        double relSize = Math.random() * 2 * Math.PI;
                        int x = (int) (circleIndex * Math.cos(relSize) + centerWidth);
                        int y = (int) (circleIndex * Math.sin(relSize) + centerHeight);
                        bitmapPoint.left = x - defSize;
                        bitmapPoint.top = y - defSize;
                        // The head animator is built once per point and reused on its later runs.
                        if (bitmapPoint.animator == null) {
                            bitmapPoint.animator = createHeadAnimator(bitmapPoint);
                        }
                        sendUIMessage(UI_LOAD_VIEW, 0, bitmapPoint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Repeats every 1000 ms while user points exist and no match has started; each
                // round sorts the points and tries the first 0 to 3 of them, skipping any still
                // animating, each after a random delay under 1200 ms.
                case ASYNC_CONTROL:
                    try {
                        if (bitmapPointList != null && bitmapPointList.size() > 0) {
                            if (isOver) return true;
                            // BitmapPoint must be Comparable for this; its order decides which
                            // points are tried first.
                            Collections.sort(bitmapPointList);
                            int animatorCount = (int) (Math.random() * 4);
                            for (int i = 0; i < animatorCount; i++) {
                                try {
                                    // If the list holds fewer points than the count, get throws
                                    // and the inner catch moves on to the next index.
                                    BitmapPoint point = bitmapPointList.get(i);
                                    if (point == null || point.isAnimator) {
                                        continue;
                                    }
                                    // Marked busy here on the worker, so the next round skips it
                                    // even before its run reaches the main thread.
                                    point.isAnimator = true;
                                    point.animatorCount++;
                                    sendAnsyncMessage(ASYNC_LOAD_LOCATION,
                                            (long) (Math.random() * 1200), point);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            sendAnsyncMessage(ASYNC_CONTROL, 1000, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Like ASYNC_LOAD_LOCATION but without the fallback ring, and with a fresh
                // scale-in animator each time.
                case ASYNC_MATCH_USER:
                    try {
                        BitmapPoint bitmapPoint = (BitmapPoint) msg.obj;
                        int tempInt = (int) (Math.random() * 3);
                        // An index from 0 to 2 needs all three rings; with fewer, get throws and
                        // the catch drops the match view.
                        int circleIndex = circleList.get(tempInt);
                        int defSize = DeviceUtils.dpToPx(getContext(), 12);
                        double relSize = Math.random() * 2 * Math.PI;
                        int x = (int) (circleIndex * Math.cos(relSize) + centerWidth);
                        int y = (int) (circleIndex * Math.sin(relSize) + centerHeight);
                        bitmapPoint.left = x - defSize;
                        bitmapPoint.top = y - defSize;
                        bitmapPoint.animator = createMatchUserAnimator(bitmapPoint);
                        sendUIMessage(UI_LOAD_MATCH_VIEW, 0, bitmapPoint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ASYNC_LOADCAL_CACHE:
                    // merge the cached users into the given list (skipping same country),
                    // keep at most 15 and write them back to the cache file
                    List<UserInfo> loadUserInfoList = null;
                    // With a null obj, as sent by startLoading, the result is just the cached
                    // list; otherwise the caller's own list object is extended in place.
                    if (msg.obj != null) {
                        loadUserInfoList = (List<UserInfo>) msg.obj;
                    } else {
                        loadUserInfoList = new ArrayList<>();
                    }

                    byte[] bytes = null;
                    FileInputStream fis = null;
                    // A missing file makes openFileInput throw, leaving bytes null, so the merge
                    // is skipped and only the given list is saved.
                    try {
                        fis = MiApp.instance.openFileInput(LOADING_USER_INFO_SAVE_NAME);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024 * 4];
                        int len = 0;
                        while ((len = fis.read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        bytes = baos.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fis != null) IoUtils.closeQuietly(fis);
                    }

                    if (bytes != null) {
                        String result = new String(bytes);
                        List<UserInfo> userInfoList;
                        try {
                            userInfoList =
                                    JsonUtils.parseList(UserInfo.class, result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On an unparseable cache nothing is written and no start message is
                            // sent.
                            return true;
                        }

                        // For each given user, the first cached entry with the same displayName is
                        // removed, and the rest are appended after the given users; e.g. given [A,
                        // B] and cache [B, C] the result is [A, B, C].
                        for (UserInfo targetUserInfo : loadUserInfoList) {
                            UserInfo findUserInfo = null;
                            for (UserInfo userInfo : userInfoList) {
                                if(TextUtils.equals(targetUserInfo.displayName, userInfo.displayName)){
                                    findUserInfo = userInfo;
                                    break;
                                }
                            }
                            if (findUserInfo != null) {
                                userInfoList.remove(findUserInfo);
                            }
                        }
                        if (userInfoList != null && userInfoList.size() > 0)
                            loadUserInfoList.addAll(userInfoList);
                    }
                    if(loadUserInfoList.size() > 15) {
                        // subList is a view of the first 15; the given users keep priority because
                        // they come first.
                        loadUserInfoList = loadUserInfoList.subList(0, 15);
                    }
                    byte[] json =JsonUtils.toJson(loadUserInfoList).getBytes();
                    FileOutputStream fos = null;
                    try {
                        fos = MiApp.instance.openFileOutput(LOADING_USER_INFO_SAVE_NAME,
                                Context.MODE_PRIVATE);
                        fos.write(json);
                        fos.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) IoUtils.closeQuietly(fos);
                    }
                    // Starts the user views only when none exist yet and no match has begun; the
                    // main thread checks isOver and isStop again on arrival.
                    if (!isOver && bitmapPointList != null && bitmapPointList.size() <= 0) {
                        sendUIMessage(UI_START_ASYNC_LOADING, 0, loadUserInfoList);
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Fills the user views at most once per loading cycle: a non-empty bitmapPointList, an empty
     * input or empty rings make it return. It calls removeAllViews, so it belongs on the main
     * thread, and then starts the control loop at once.
     */
    public void startAsyncLoading(List<UserInfo> loadUserInfoList) {
        if (bitmapPointList != null && bitmapPointList.size() > 0) return;
        if (loadUserInfoList == null || loadUserInfoList.size() <= 0) return;
        if (circleList != null && circleList.size() <= 0) return;
        removeAllViews();
        for (UserInfo loadUserInfo : loadUserInfoList) {
            bitmapPointList.add(createBitmapPoint(loadUserInfo));
        }
        sendAnsyncMessage(ASYNC_CONTROL, 0, null);
    }

    /**
     * Both send helpers do nothing after a detach, when the handlers are null.
     */
    private void sendUIMessage(int what, long delayMillis, Object obj) {
        if (uiHandler != null) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(what, obj), delayMillis);
        }
    }

    private void sendAnsyncMessage(int what, long delayMillis, Object obj) {
        if (asyncHandler != null) {
            asyncHandler.sendMessageDelayed(asyncHandler.obtainMessage(what, obj), delayMillis);
        }
    }

    /**
     * Queues a merge of these users with the cache file; this list object may get cached users
     * appended. Ignored before the rings exist.
     */
    public void loadLoadingUser(List<UserInfo> loadingUserInfoList) {
        if(loadingUserInfoList == null || loadingUserInfoList.size() <= 0) return;
        if (circleList != null && circleList.size() <= 0) return;
        sendAnsyncMessage(ASYNC_LOADCAL_CACHE, 0, loadingUserInfoList);
    }

    /**
     * Sets isOver first, which at once stops dot spawning and the control loop's next round, then
     * inflates the match view on the caller's thread and sends it to the worker for placement.
     */
    public void loadMatchUser(UserInfo userInfo) {
        if (circleList == null || circleList.size() <= 0) return;
        isOver = true;
        BitmapPoint bitmapPoint = new BitmapPoint();
        LoadItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.load_item, null, false);
        itemBinding.setTitle(userInfo.displayName);
        itemBinding.refresh();
        bitmapPoint.view = itemBinding.root;
        sendAnsyncMessage(ASYNC_MATCH_USER, 0, bitmapPoint);
    }

    /**
     * Blocks pending start and fly-to-top messages, fades out, then resets everything when the
     * fade ends or is cancelled.
     */
    public void stopLoading() {
        isStop = true;
        stopLoading(new Runnable() {
            @Override
            public void run() {
                resetLoading();
            }
        });
    }

    /**
     * Cancelling a running startAnimator fires its end listener, which starts loadingAnimatorSet,
     * so the set must be cancelled after it. A running fade is ended first, which runs its own
     * callback, before a new one starts.
     */
    private void stopLoading(final Runnable onAnimationFinished) {
        if (startAnimator != null) {
            startAnimator.cancel();
            startAnimator = null;
        }

        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }
        if (stopAnimator != null) {
            stopAnimator.end();
            stopAnimator = null;
        }
        // The runnable is called from both the cancel and end callbacks; Android calls end after
        // cancel, so on a cancel it runs twice.
        stopAnimator = hideAnimator();
        stopAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(final Animator animation) {
                super.onAnimationCancel(animation);
                if (null != onAnimationFinished) onAnimationFinished.run();
                stopAnimator = null;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (null != onAnimationFinished) onAnimationFinished.run();
                stopAnimator = null;
            }
        });
        stopAnimator.start();
    }

    /**
     * Clears every running animator and the match state, then grows the radar to maxWidth; only
     * when that grow ends do the earth, dot and beam loops start and the cache load get queued.
     */
    public void startLoading() {
        isStop = false;
        if (switchAnimator != null) {
            switchAnimator.cancel();
            switchAnimator = null;
        }
        if (stopAnimator != null) {
            // end jumps the fade to its final values, diameter 0, and runs its reset callback, so
            // alpha and the other state are restored only after it.
            stopAnimator.end();
            stopAnimator = null;
        }
        if (startAnimator != null) {
            startAnimator.cancel();
            startAnimator = null;
        }
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.cancel();
            loadingAnimatorSet = null;
        }

        allAlpha = 255;
        radarAngle = 0;
        isOver = false;
        if (getChildCount() > 0) removeAllViews();

        startAnimator = showAnimator();
        loadingAnimatorSet = new AnimatorSet();
        loadingAnimatorSet.playTogether(earthAnimator(), pointAnimator(), radarAnimator());
        loadingAnimatorSet.setInterpolator(linearInterpolator);
        startAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                startAnimator = null;
                if (loadingAnimatorSet != null) {
                    loadingAnimatorSet.start();
                    // A null list tells the worker to reload just the cached users.
                    sendAnsyncMessage(ASYNC_LOADCAL_CACHE, 0, null);
                }
            }
        });
        startAnimator.start();
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Going GONE clears the lists, messages and user views but leaves the animators running.
        if (visibility == View.GONE) {
            resetLoading();
            removeAllViews();
        }
    }

    public interface LoadListener {
    }
}
