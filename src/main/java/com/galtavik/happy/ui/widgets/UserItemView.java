/*
 * Settings-row view built like UserItemHintView, but with a leading icon in place of hint text.
 * The constructor reads the UserItemView styleable by index, sets the visibility flags and the
 * icon, then applies the text values through the public setters. Text sizes here are in pixels.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ViewUserItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public class UserItemView extends FrameLayout {

    private ViewUserItemBinding mBinding;

    public UserItemView(Context context) {
        this(context, null);
    }

    /**
     * Returns the right text view after making it visible, undoing any GONE set for empty text.
     */
    public TextView getRightTextView() {
        mBinding.rightText.setVisibility(VISIBLE);
        return mBinding.rightText;
    }

    public UserItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = (ViewUserItemBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_user_item, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserItemView);
        boolean hint = typedArray.getBoolean(9, false);
        boolean showLeft = typedArray.getBoolean(7, true);
        boolean showRight = typedArray.getBoolean(8, true);
        int iconResId = typedArray.getResourceId(1, -1);
        int leftTextId = typedArray.getResourceId(2, -1);
        int leftTextColorId = typedArray.getResourceId(3, -1);
        // Read as a dimension converted to whole pixels, so setLeftTextSize applies it in px. For
        // example, 14sp with a scale of 2 becomes 28.
        float leftTextSize = typedArray.getDimensionPixelOffset(4, 0);
        int rightTextColorId = typedArray.getResourceId(6, -1);
        String rightTextString = typedArray.getString(5);
        mBinding.leadingContainer.setVisibility(hint ? VISIBLE : GONE);
        mBinding.rootContainer.setVisibility(showLeft ? VISIBLE : GONE);
        mBinding.rightView.setVisibility(showRight ? VISIBLE : GONE);
        // -1 means no icon attribute was given, so the icon view is hidden.
        if (iconResId == -1) {
            mBinding.leadingIcon.setVisibility(GONE);
        } else {
            mBinding.leadingIcon.setImageResource(iconResId);
        }
        setLeftText(leftTextId);
        setLeftTextColor(leftTextColorId);
        setLeftTextSize(leftTextSize);
        setRightTextColor(rightTextColorId);
        setRightText(rightTextString);
        // Recycled only after all attributes are read.
        typedArray.recycle();

        // Applied after the super constructor, so it overrides any XML background.
        setBackgroundResource(R.drawable.btn_primary);
    }

    public void setLeftText(int resId) {
        if (resId != -1) {
            mBinding.leftText.setText(resId);
        }
    }

    public void setLeftTextColor(int resId) {
        if (resId != -1) {
            int color = getResources().getColor(resId);
            mBinding.leftText.setTextColor(color);
        }
    }

    /**
     * Zero or negative sizes are ignored, keeping the layout's size. 0 is also the value read when
     * the attribute is absent.
     */
    public void setLeftTextSize(float px) {
        if (px > 0) {
            mBinding.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    /**
     * INVISIBLE hides the right view but keeps its space, unlike GONE.
     */
    public void setRightInvisible() {
        mBinding.rightView.setVisibility(INVISIBLE);
    }

    public void setRightText(String str) {
        // Null or empty text hides the right text view.
        if (TextUtils.isEmpty(str)) {
            mBinding.rightText.setVisibility(GONE);
        } else {
            mBinding.rightText.setVisibility(VISIBLE);
            mBinding.rightText.setText(str);
        }
    }

    public void setRightTextColor(int resId) {
        if (resId != -1) {
            int color = getResources().getColor(resId);
            mBinding.rightText.setTextColor(color);
        }
    }

}
