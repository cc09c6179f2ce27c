/*
 * Forwards every click to the listener given at construction, unchanged; a null listener makes
 * onClick throw.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;

    public DelegatingClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
