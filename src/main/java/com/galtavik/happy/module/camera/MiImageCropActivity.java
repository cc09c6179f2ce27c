/*
 * Sets up the crop screen from the bitmap that the camera screen stored in ImageCache under
 * "camera_bitmap_cache". It finishes when no bitmap is cached, reads the optional
 * extra_output_uri, and shows the bitmap on confirmButton.
 */
package com.galtavik.happy.module.camera;

import android.graphics.Bitmap;
import android.net.Uri;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.utility.ImageCache;

import app.databinding.CropImageBinding;

public class MiImageCropActivity extends MiVideoChatActivity<CropImageBinding> {
    public Bitmap bitmap;
    public Uri outputUri;

    @Override
    public final void init() {
        binding.setActivity(this);
        bitmap = (Bitmap) ImageCache.getInstance().cache.get("camera_bitmap_cache");
        if (bitmap == null) {
            finish();
        }
        // outputUri stays null when there are no extras or the key is missing.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("extra_output_uri")) {
            outputUri = (Uri) getIntent().getParcelableExtra("extra_output_uri");
        }
        binding.confirmButton.setImageBitmap(bitmap);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.image_crop_layout;
    }
}
