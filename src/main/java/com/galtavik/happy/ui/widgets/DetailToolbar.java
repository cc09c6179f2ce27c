/*
 * Provides a toolbar with a back button, a title and an optional confirm button over a transparent
 * background. The constructor reads its initial state from the Toolbar styleable attributes. The
 * public setters then change the icons, title text, title color, VIP badge and confirm click
 * handler.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ToolbarDetailBinding;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.AttrStyleables;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;

public class DetailToolbar extends FrameLayout {

    private ToolbarDetailBinding mBinding;

    public DetailToolbar(Context context) {
        this(context, null);
    }

    public DetailToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.toolbar_detail, this, true);
        setTransparent();
        // Index 22 controls confirm visibility and defaults to true; index 23 is read both as a
        // resource id and as a string for the title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.Toolbar);
        boolean webShow = typedArray.getBoolean(22, true);
        int titleId = typedArray.getResourceId(23, -1);
        String title = typedArray.getString(23);
        // A false flag uses INVISIBLE, not GONE, so the button keeps its space in the layout.
        mBinding.confirmButton.setVisibility(webShow ? VISIBLE : INVISIBLE);
        // The image starts empty, so the button can be visible with no icon until
        // setConfirmResource supplies one.
        mBinding.confirmButton.setImageResource(0);
        // Both overloads run: the id call skips -1 and the string call skips null, so a string
        // from the attribute is applied last and wins.
        setTbTitle(titleId);
        setTbTitle(title);
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when hosted directly in an Activity, reporting RESULT_CANCELED to
                // the caller.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Recycled only after all reads, since a TypedArray must not be used once recycled.
        typedArray.recycle();
    }

    private void setTransparent() {
        mBinding.background.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setBackResource(@DrawableRes int res) {
        mBinding.backButton.setImageResource(res);
    }

    public void setConfirmResource(@DrawableRes int res) {
        // Passing 0 hides the button while keeping its space; any other id shows it.
        mBinding.confirmButton.setVisibility(res == 0 ? INVISIBLE : VISIBLE);
        mBinding.confirmButton.setImageResource(res);
    }

    public void setOnConfirmClickListener(OnClickListener clickListener) {
        mBinding.confirmButton.setOnClickListener(clickListener);
    }


    public void setTbTitle(@StringRes int res) {
        // -1 is the value the constructor passes when the attribute is absent, so it leaves the
        // current title untouched.
        if (res != -1) {
            mBinding.titleText.setText(res);
        }
    }

    public void setTbTitleColor(int color) {
        mBinding.titleText.setTextColor(color);
    }


    public void setTbTitle(String text) {
        if (text != null) {
            mBinding.titleText.setText(text);
        }
    }


    public void setVip(boolean isVip) {
        // setCompoundDrawables uses the drawable's own bounds, and a freshly loaded drawable has
        // empty bounds, so they are set to a square of dp(18). Passing null removes the icon,
        // while the padding is still applied.
        int size = DensityUtils.dp(18);
        Drawable icon = getResources().getDrawable(R.drawable.mine_vip);
        icon.setBounds(0, 0, size, size);
        mBinding.titleText.setCompoundDrawables(isVip ? icon : null, null, null, null);
        mBinding.titleText.setCompoundDrawablePadding(DensityUtils.dp(2));
    }
}
