/*
 * Presents a placeholder with a prompt text, inflated from a fixed layout. Each constructor calls
 * init, so every way of creating the view ends up with the same layout params and binding.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.LayoutEmptyDataBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;

public class EmptyDataView extends FrameLayout {
    private LayoutEmptyDataBinding mBinding;

    public EmptyDataView(Context context) {
        super(context);
        init();
    }


    private void init() {
        // Set before inflating so the view fits as a full-width, content-height RecyclerView item.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_empty_data, this, true);
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void setPromptText(String text) {
        // Replaces the prompt that came with the inflated layout.
        mBinding.promptText.setText(text);
    }

}
