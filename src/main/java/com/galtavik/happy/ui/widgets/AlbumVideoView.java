/*
 * Private-video album that holds AnchorVideoInfo items in a two-image tile. The left image shows
 * the add icon or a video thumbnail, and the right image is a lock badge. Up to eight videos fit,
 * and no tile gets a cover mark. Choosing the view entry in an item's menu opens the video screen
 * with the signed-in user's jid and "edit".
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.TwoImageBinding3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import account.SessionManager;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.R;
import com.galtavik.happy.module.mine.MiVideoActivity;

import image.ImageLoader;

public class AlbumVideoView extends AlbumViewBase<TwoImageBinding3, AnchorVideoInfo> {
    public AlbumVideoView(Context context) {
        super(context);
    }

    public AlbumVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemViewRes() {
        return R.layout.view_album_video;
    }

    public @Override
    int getTitleRes() {
        return R.string.edit_private_video;
    }

    public @Override
    int getHintTextRes() {
        return R.string.edit_private_video_hint;
    }

    public @Override
    int getMaxCount() {
        // With eight items, resetCount in the base class hides the add tile and the count reads
        // "(8/8)".
        return 8;
    }

    @Override
    public boolean isEnableDeleteAll() {
        return true;
    }

    @Override
    public void setAddButtonResource(TwoImageBinding3 binding) {
        binding.leftImage.setImageResource(R.drawable.add_video);
    }

    @Override
    public void setItemBitmap(TwoImageBinding3 binding, String imagePath) {
        ImageLoader.loadImage(binding.leftImage, imagePath);
    }

    /**
     * Left empty, so videos never show a cover mark, even in first place.
     */
    @Override
    public void setCoverVisible(TwoImageBinding3 binding, boolean visible) {

    }

    @Override
    public void setLockVisible(TwoImageBinding3 binding, boolean visible) {
        // The base class passes false for the add tile and true for picked videos, so only real
        // items get the lock icon.
        binding.rightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemArrayRes() {
        return R.array.edit_video_selections;
    }

    @Override
    public void viewItem(View view, AnchorVideoInfo videoInfo) {
        MiVideoActivity.start(getContext(), videoInfo, SessionManager.getInstance().getUserInfo().jid, "edit", null);
    }

}
