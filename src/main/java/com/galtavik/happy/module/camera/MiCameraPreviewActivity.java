/*
 * Shows a capture result. With preview_type 2 it plays the video at the intent's video_path in a
 * VideoView, which loops once prepared, pauses in onStop and resumes in onStart. With any other
 * type, 1 being the default, it shows the bitmap stored in ImageCache under "camera_bitmap_cache".
 * AUTO_SAVE is read into autoSave only when the extra is present.
 */
package com.galtavik.happy.module.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.utility.ImageCache;

import app.databinding.CameraPreviewBinding;

public class MiCameraPreviewActivity extends MiVideoChatActivity<CameraPreviewBinding> implements MediaPlayer.OnPreparedListener {
    public static final int DEFAULT_PREVIEW_TYPE = 0;

    public int previewType = 1;
    public boolean autoSave = false;

    @Override
    public final void init() {
        previewType = getIntent().getIntExtra("preview_type", 1);

        if (getIntent().hasExtra("AUTO_SAVE")) {
            autoSave = getIntent().getBooleanExtra("AUTO_SAVE", false);
        }
        // The preview-visible flag is true only for video, so the image view is used for every
        // other type.
        binding.setPreviewVisible(previewType == 2);
        if (previewType == 2) {
            binding.videoView.setOnPreparedListener(this);
            binding.videoView.setVideoPath(getIntent().getStringExtra("video_path"));
            binding.videoView.start();
        } else {
            binding.imageThird.setImageBitmap((Bitmap) ImageCache.getInstance().cache.get("camera_bitmap_cache"));
        }
        binding.setActivity(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.camera_preview_layout;
    }

    @Override
    public final void onDestroy() {
        // The prepared listener is cleared and playback stopped before super.onDestroy, and only
        // in video mode, where they were set up.
        if (previewType == 2) {
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Looping is switched on when the player is prepared, so the video replays until the
        // screen stops.
        mp.setLooping(true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (previewType == 2) {
            binding.videoView.resume();
        }
    }

    @Override
    public final void onStop() {
        if (previewType == 2) {
            binding.videoView.pause();
        }
        super.onStop();
    }
}
