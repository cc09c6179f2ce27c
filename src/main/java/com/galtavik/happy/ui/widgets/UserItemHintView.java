/*
 * Settings-row view with left text, an optional right text and a hint area. It is configured at
 * inflation from the UserItemView styleable attributes and can be changed later through its
 * setters. The constructor reads each attribute by index, applies the visibility flags, then
 * passes the values to the same setters callers use, where -1 or a non-positive size leaves the
 * layout's default.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.DividerBase;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public class UserItemHintView extends FrameLayout {

    private DividerBase mBinding;

    public UserItemHintView(Context context) {
        this(context, null);
    }

    /**
     * Forces the right text visible before returning it, even if setRightText hid it for empty
     * text.
     */
    public TextView getRightTextView() {
        mBinding.rightText.setVisibility(VISIBLE);
        return mBinding.rightText;
    }

    public UserItemHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserItemHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = (DividerBase) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_user_item_hint, this, true);

        // Attributes are read by index from the UserItemView styleable. A missing resource
        // attribute comes back as -1, and a missing boolean takes the default given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserItemView);
        boolean hint = typedArray.getBoolean(9, false);
        boolean showLeft = typedArray.getBoolean(7, true);
        boolean showRight = typedArray.getBoolean(8, true);
        typedArray.getResourceId(1, -1);
        int leftTextId = typedArray.getResourceId(2, -1);
        int leftTextColorId = typedArray.getResourceId(3, -1);
        // Read as a plain integer and later applied through setTextSize(float), which treats the
        // value as sp.
        int leftTextSize = typedArray.getInt(4, 0);
        int rightTextColorId = typedArray.getResourceId(6, -1);
        String rightTextString = typedArray.getString(5);
        int hintText = typedArray.getResourceId(0, -1);

        mBinding.hintContainer.setVisibility(hint ? VISIBLE : GONE);
        mBinding.container.setVisibility(showLeft ? VISIBLE : GONE);
        mBinding.rightView.setVisibility(showRight ? VISIBLE : GONE);

        setLeftText(leftTextId);
        setLeftTextColor(leftTextColorId);
        setLeftTextSize(leftTextSize);
        setRightTextColor(rightTextColorId);
        setRightText(rightTextString);
        setHintText(hintText);
        // Recycled only after every value has been read out.
        typedArray.recycle();

        // Set last, after the super constructor, so it replaces any background given in XML.
        setBackgroundResource(R.drawable.btn_primary);
    }

    public void setHintText(int resId) {
        if (resId != -1) {
            mBinding.hintText.setText(resId);
        }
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

    public void setLeftTextSize(int sp) {
        if (sp > 0) {
            mBinding.leftText.setTextSize(sp);
        }
    }

    /**
     * INVISIBLE keeps the right view's space in the row, unlike the GONE used when showRight is
     * false.
     */
    public void setRightInvisible() {
        mBinding.rightView.setVisibility(INVISIBLE);
    }

    public void setRightText(String str) {
        // Null or empty text hides the right text entirely.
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
