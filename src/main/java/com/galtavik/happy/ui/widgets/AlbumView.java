/*
 * Photo album whose item data is the image path. The first image shows the add icon or the photo,
 * and the second image marks the cover, which the base class gives to the item in first place. It
 * holds at most five photos and shows no lock badge.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.TwoImageBinding2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;

import image.ImageLoader;

public class AlbumView extends AlbumViewBase<TwoImageBinding2, String> {
    public AlbumView(Context context) {
        super(context);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemViewRes() {
        return R.layout.view_album_image;
    }

    @Override
    public int getMaxCount() {
        return 5;
    }

    @Override
    public int getHintTextRes() {
        return R.string.edit_album_hint;
    }

    @Override
    public boolean isEnableDeleteAll() {
        // With false, ItemClickListener hides the second and third menu entries whenever only one
        // photo is left.
        return false;
    }

    @Override
    public void setAddButtonResource(TwoImageBinding2 binding) {
        binding.firstImage.setImageResource(R.drawable.add_photo);
    }

    @Override
    public void setItemBitmap(TwoImageBinding2 binding, String imagePath) {
        ImageLoader.loadImage(binding.firstImage, imagePath);
    }

    @Override
    public void setCoverVisible(TwoImageBinding2 binding, boolean visible) {
        // Receives true only for the first item in the list, both when it is added and after any
        // reorder or delete.
        binding.secondImage.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setLockVisible(TwoImageBinding2 binding, boolean visible) {

    }

    @Override
    public int getItemArrayRes() {
        return R.array.edit_photo_selections;
    }

    @Override
    public void viewItem(View view, String path) {
        MiDisplayPictureActivity.start(getContext(), view, path);
    }

}
