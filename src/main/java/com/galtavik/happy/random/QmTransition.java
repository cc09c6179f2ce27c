/*
 * A full-screen overlay that inflates an icon pair and paints one filled rectangle behind the
 * icons. startAnim posts a StartAnimRunnable, whose animators move the icons and grow mRect on
 * each frame, then run an alpha animation on this view. The package-private binding, screen size,
 * rect and listener fields are the shared state those classes read and write directly. The
 * listener is consulted only when the sweep ends.
 */
package com.galtavik.happy.random;

import app.databinding.IconPairBinding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public class QmTransition extends FrameLayout {

    IconPairBinding mBinding;
    int screenWidth;
    int screenHeight;

    private Context mContext;
    TransitionListener mListener;
    private Paint mPaint = new Paint();   //画笔
    Rect mRect;

    public QmTransition(Context context) {
        super(context);
        init();
    }

    public QmTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QmTransition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QmTransition(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {
        mContext = getContext();
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The layout is attached to this view. The startIcon and endIcon on this binding are the
        // views the sweep moves.
        mBinding  = (IconPairBinding) DataBindingUtil.inflate(layoutInflater, R.layout.anim_quick_match, this, true);

        // These are display sizes, not view sizes. The sweep runs from 0 to screenHeight, and the
        // rectangle width uses screenWidth.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        initPaint();
    }

    private void initPaint(){
        //设置颜色
        mPaint.setColor(getResources().getColor(R.color.purple_7519ff));
        //设置风格
        mPaint.setStyle(Paint.Style.FILL);
        //设置画笔粗细
        mPaint.setStrokeWidth(10f);

        // The rect starts empty, so nothing is painted until the first animation frame sets its
        // bounds.
        mRect =  new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // onDraw runs before the children are drawn, so the icons appear on top of this rectangle.
        canvas.drawRect(mRect, mPaint);
        canvas.restore();
    }

    public void setListener(TransitionListener listener){
        this.mListener = listener;
    }

    public void startAnim()
    {
        // Posting runs the animation setup later on the UI thread rather than inline, so the icon
        // positions are read at that later point.
        post(new StartAnimRunnable(this));
    }

    public interface TransitionListener
    {

    }
}
