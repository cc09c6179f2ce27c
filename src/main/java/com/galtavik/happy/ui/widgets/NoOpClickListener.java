package com.galtavik.happy.ui.widgets;

import android.view.View;

/**
 * Used to consume clicks so they go no further.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // explicitly does nothing
    }
}
