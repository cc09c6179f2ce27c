/*
 * Computes and caches pixel sizes for user item photos in two-column and three-column grids. Width
 * is the screen width minus one divider dimension, split evenly; height is width times 1.33. Each
 * value is computed on first request and kept in a static field for the rest of the process, so
 * later screen-width changes are not picked up. Callers reach it through the lazily created
 * singleton.
 */
package com.galtavik.happy.module.discovery.adapter;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.EscapeProguard;

public class UserSizeProvider implements EscapeProguard {

    private static final float ASPECT_RATIO = 1.33f;

    private static UserSizeProvider sInstance;

    /**
     * -1 marks a size that has not been computed yet; each getter tests for a negative value.
     */
    private static int USER_ITEM_HEIGHT = -1;

    private static int USER_ITEM_WIDTH = -1;

    private static int USER_ITEM_HEIGHT_WITH_3SPAN = -1;

    private static int USER_ITEM_WIDTH_WITH_3SPAN = -1;

    public static UserSizeProvider getInstance() {
        if (sInstance == null) {
            synchronized (UserSizeProvider.class) {
                if (sInstance == null) {
                    sInstance = new UserSizeProvider();
                }
            }
        }
        return sInstance;
    }

    /**
     * Example: a 1080 px screen with a 20 px divider gives a width of (1080 - 20) / 2 = 530 and a
     * height of (int)(530 * 1.33) = 704.
     */
    public int computerUserItemPhotoHeight() {
        if (USER_ITEM_HEIGHT < 0) {
            USER_ITEM_HEIGHT = (int) (computerUserItemPhotoWidth() * ASPECT_RATIO);
        }
        return USER_ITEM_HEIGHT;
    }

    /**
     * Same derivation from the three-column width. With 1080 px and a 20 px divider, the width is
     * 353 and the height is (int)(353 * 1.33) = 469.
     */
    public int computerUserItemPhotoHeightWith3Span() {
        if (USER_ITEM_HEIGHT_WITH_3SPAN < 0) {
            USER_ITEM_HEIGHT_WITH_3SPAN = (int) (computerUserItemPhotoWidthWith3Span() * ASPECT_RATIO);
        }
        return USER_ITEM_HEIGHT_WITH_3SPAN;
    }

    public int computerUserItemPhotoWidth() {
        if (USER_ITEM_WIDTH < 0) {
            Resources res = MiApp.instance.getResources();
            int horizontalSpace = res.getDimensionPixelSize(R.dimen.home_item_divide_height);
            DisplayMetrics dm = res.getDisplayMetrics();
            USER_ITEM_WIDTH = (dm.widthPixels - horizontalSpace + 0) / 2;
        }
        return USER_ITEM_WIDTH;
    }

    /**
     * Integer division drops the remainder. For example, (1080 - 20) / 3 gives 353, not 353.33.
     */
    public int computerUserItemPhotoWidthWith3Span() {
        if (USER_ITEM_WIDTH_WITH_3SPAN < 0) {
            Resources res = MiApp.instance.getResources();
            int horizontalSpace = res.getDimensionPixelSize(R.dimen.home_item_divide_height);
            DisplayMetrics dm = res.getDisplayMetrics();
            USER_ITEM_WIDTH_WITH_3SPAN = (dm.widthPixels - horizontalSpace + 0) / 3;
        }
        return USER_ITEM_WIDTH_WITH_3SPAN;
    }

}
