/*
 * Draws a corner ribbon: a filled band across the top-left corner in a configured color, with
 * optional white outlined text centred along a diagonal. init reads the color, text size and text
 * from attributes and builds both paints. onSizeChanged computes the band and text paths from the
 * new size, and onDraw paints them.
 */
package com.galtavik.happy.module.billing.ui.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.galtavik.happy.AttrStyleables;

public class SaveMoneyView extends View {
    private int mWidth;
    private int mHeight;
    private Paint textPaint;
    private Path textPath;
    private int textOffsetX;
    private Path backgroundPath;
    private Paint backgroundPaint;
    private int cornerColor;
    private String saveMoney = "Save 10%";
    private float textSize;
    private String text;

    public SaveMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SaveMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SaveMoneyView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        // Without attributes nothing is read, leaving cornerColor 0, textSize 0 and text null.
        // With attributes, index 0 is the color (default red), 1 the text and 2 the size (default
        // 12 px).
        TypedArray typedArray = attrs == null ? null : getContext().obtainStyledAttributes(attrs, AttrStyleables.DiscountCorner);
        if (typedArray != null) {
            try {
                cornerColor = typedArray.getColor(0, Color.RED);
                textSize = typedArray.getDimension(2, 12.f);
                text = typedArray.getString(1);
            } finally {
                // In finally, so the typed array is recycled even if a read throws.
                typedArray.recycle();
            }
        }

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(cornerColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // STROKE style draws the glyphs as outlines rather than filled.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needs onSizeChanged to have built the paths before the first draw.
        canvas.drawPath(backgroundPath, backgroundPaint);
        if (text != null) {
            canvas.drawTextOnPath(text, textPath, textOffsetX, 0, textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initSize(w, h);
    }

    /**
     * For a height of 40, marginTop = 40 / 4 * 3 = 30 (integer division first). A text height of
     * 16 gives textIndex = 38, and the diagonal from (0,38) to (38,0) is 38√2 ≈ 53.74 long.
     * textOffsetX = 53 / 2 - width / 2, so text 40 wide starts 26 - 20 = 6 px along the path,
     * which centres it.
     */
    private void initTextPath() {
        //将文本内容放到了斜边的中间
        textPath = new Path();
        int marginTop = mHeight / 4 * 3;
        int textHeight = getTextHeight(textPaint);
        int textWidth = getTextWidth(textPaint, text);
        int textIndex = marginTop + textHeight / 2;

        double boxAngleLength = Math.sqrt(Math.pow(textIndex, 2) * 2);
        textOffsetX = (int) boxAngleLength / 2 - textWidth / 2;

        // The path runs from lower left to upper right, so the text reads upward along the
        // diagonal.
        textPath.moveTo(0, textIndex);
        textPath.lineTo(textIndex, 0);
        textPath.close();
    }

    /**
     * For a 40 by 40 view the points are (0,40), (0,20), (20,0), (40,0), and close joins back to
     * (0,40), giving a band over the top-left corner.
     */
    private void initBackgroundPath() {
        backgroundPath = new Path();
        backgroundPath.moveTo(0, mHeight);
        backgroundPath.lineTo(0, mHeight / 2);
        backgroundPath.lineTo(mWidth / 2, 0);
        backgroundPath.lineTo(mWidth, 0);
        backgroundPath.close();
    }

    public int getTextHeight(Paint mPaint) {
        int mTextHeight = 0;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Height spans the font's full top-to-bottom extent, not just the ascent.
        mTextHeight = (int) (fm.bottom - fm.top);
        return mTextHeight;

    }

    public int getTextWidth(Paint mPaint, String str) {
        int mTextWidth = 0;
        // Null or empty text measures 0.
        if (!TextUtils.isEmpty(str)) {
            mTextWidth = (int) mPaint.measureText(str);
        }

        return mTextWidth;
    }

    private void initSize(int w, int h) {
        // Size is stored first because both path builders read mWidth and mHeight.
        mWidth = w;
        mHeight = h;
        initTextPath();
        initBackgroundPath();
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
    }
}
