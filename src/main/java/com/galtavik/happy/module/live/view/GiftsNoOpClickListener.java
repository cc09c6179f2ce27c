/*
 * Click listener that does nothing when a view is clicked.
 */
package com.galtavik.happy.module.live.view;

import android.view.View;

public final class GiftsNoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Do nothing.
    }

}
