/*
 * Keeps its own list of the avatar views it added, so each setData removes exactly those and
 * leaves the layout's children alone. It then adds one 28 dp square per URL, in array order, and
 * hands each square to ImageLoader.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-fans strip of the mine page: a horizontal row of the fans' avatars that the layout
 * holds; the page only clicks it to open the fans list.
 */
public class TopFansView extends LinearLayout {

    public TopFansView(Context context) {
        this(context, null);
    }

    public TopFansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** The avatars shown by setData, after the views the layout holds. */
    public final List<ImageView> avatarViews = new ArrayList<>();

    /** Shows the given fans' avatars in order, replacing the ones shown before. */
    public void setData(String[] avatars) {
        // An empty array just clears the strip.
        for (ImageView view : avatarViews) {
            removeView(view);
        }
        avatarViews.clear();
        // 28 dp in pixels, truncated by the cast: density 2.75 gives 77.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        for (String url : avatars) {
            ImageView avatar = new ImageView(getContext());
            // Each avatar is appended after the existing children with its size fixed before the
            // image loads.
            addView(avatar, new LayoutParams(size, size));
            avatarViews.add(avatar);
            ImageLoader.loadAvatar(avatar, url);
        }
    }
}
