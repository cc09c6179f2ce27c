/*
 * Shows a spinner while a message is being translated and hides it otherwise. It inflates its
 * layout on construction and is driven only through updateMessageState.
 */
package com.galtavik.happy.module.chat.content.adapter;

import app.databinding.LoadingBaseBinding;
import app.message.TranslateState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

public class TranslationStateView extends FrameLayout {
    private LoadingBaseBinding viewSendStateBinding;

    public TranslationStateView(Context context) {
        super(context);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TranslationStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        viewSendStateBinding = DataBindingUtil.inflate(inflater, R.layout.view_translation_state, this, true);
    }

    /**
     * Any state other than Translating, null included, hides the progress bar, so a single call
     * fully sets the view.
     */
    public void updateMessageState(TranslateState translateState) {
        if (translateState == TranslateState.Translating) {
            viewSendStateBinding.progressBar.setVisibility(VISIBLE);
        } else {
            viewSendStateBinding.progressBar.setVisibility(GONE);
        }
    }
}
