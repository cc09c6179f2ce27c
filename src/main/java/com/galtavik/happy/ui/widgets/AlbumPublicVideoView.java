/*
 * Public-video variant of the video album. It keeps the base video tile and viewing, but swaps in
 * the public title and hint, caps the album at one video and hides the count text. Once one video
 * is added, the add tile disappears and no tile shows the lock icon.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.TwoImageBinding3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galtavik.happy.R;

public class AlbumPublicVideoView extends AlbumVideoView {
    public AlbumPublicVideoView(Context context) {
        super(context);
        init();
    }

    public AlbumPublicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbumPublicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the base constructor has inflated the views, so the count text already exists to
     * hide.
     */
    private void init() {
        hideCountText();
    }

    public @Override
    int getTitleRes() {
        return R.string.edit_public_video;
    }

    public @Override
    int getHintTextRes() {
        return R.string.edit_public_video_hint;
    }

    public @Override
    int getMaxCount() {
        return 1;
    }

    @Override
    public boolean isEnableDeleteAll() {
        return true;
    }

    @Override
    public void setLockVisible(TwoImageBinding3 binding, boolean visible) {
        // Ignores the flag, so the add tile and the picked video both stay without the lock icon.
        binding.rightImage.setVisibility(View.GONE);
    }

}
