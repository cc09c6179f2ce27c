/*
 * Contact screen whose init only refreshes the binding of its inflated layout; back finishes the
 * activity and takes a View so it fits a click-handler signature.
 */
package com.galtavik.happy.module.setting.contact;

import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

import app.databinding.FourTextBinding3;

public class MiContactUsActivity extends MiVideoChatActivity<FourTextBinding3> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public final void init() {
        binding.refreshViews();
    }

    public void back(View view) {
        finish();
    }
}
