/*
 * start puts the picture's URL in the intent under EXTRA_URL and launches the screen. init reads
 * the URL back, passes it with the image view to ImageBindingAdapter.sendPicture, and makes a tap
 * on the picture finish the screen. show only forwards to start.
 */
package com.galtavik.happy.module.display;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.databinding.SingleImageBinding2;

/**
 * Shows one picture full screen (a chat picture, an avatar, an album photo); a tap closes it.
 */
public class MiDisplayPictureActivity extends MiVideoChatActivity<SingleImageBinding2> {

    public static final String EXTRA_URL = "url";

    /** The view tapped is where the picture came from; the screen opens over it. */
    public static void start(Context context, View from, String url) {
        Intent intent = new Intent(context, MiDisplayPictureActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            // A context that is not an activity, such as the application, has no task to join, and
            // Android requires a new task for the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void show(Context context, View from, String url) {
        start(context, from, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_picture;
    }

    @Override
    public void init() {
        ImageBindingAdapter.sendPicture(binding.imageView, getIntent().getStringExtra(EXTRA_URL));
        binding.imageView.setOnClickListener(v -> finish());
    }
}
