/*
 * Click handler that sends the user to the login screen in a new task, tagged with the
 * "connection_conflict" source.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;
import android.view.View;

import com.galtavik.happy.module.login.MiLoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        MiLoginActivity.startNewTask(context, "connection_conflict");
    }
}
