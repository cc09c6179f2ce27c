/*
 * Click listener that does nothing. ProgressDialog sets it on its overlay so that taps there are
 * consumed.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
