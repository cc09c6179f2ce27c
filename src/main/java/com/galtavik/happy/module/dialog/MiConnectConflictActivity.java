/*
 * Activity shown for a connection conflict. Its single action button goes to the login flow
 * through LoginClickListener, and the back key is swallowed.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.TextButtonBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

public class MiConnectConflictActivity extends MiVideoChatActivity<TextButtonBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_connection_conflict;
    }

    @Override
    public final void init() {
        ((TextButtonBinding) binding).actionButton.setOnClickListener(new LoginClickListener());
    }

    /**
     * Left empty so the back key does not close this screen.
     */
    @Override
    public final void onBackPressed() {
    }
}
