package com.galtavik.happy.module.dialog;

import android.view.View;

import com.galtavik.happy.module.setting.SettingOnClickListener;

/**
 * Forwards each click to the wrapped settings listener.
 */
public final class DelegatingClickListener implements View.OnClickListener {

    public final View.OnClickListener listener;

    public DelegatingClickListener(SettingOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
