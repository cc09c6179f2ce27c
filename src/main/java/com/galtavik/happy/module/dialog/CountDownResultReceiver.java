/*
 * ResultReceiver that a purchase screen uses to report back to the activity that launched it. Only
 * a RESULT_OK arriving while that activity is still alive triggers LoadingDialog.a on it.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.utility.UIHelper;

class CountDownResultReceiver extends ResultReceiver {
    public final Activity activity;

    public CountDownResultReceiver(Handler handler, FragmentActivity activity) {
        // The handler decides which thread onReceiveResult runs on.
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        if (UIHelper.isActivityAlive(activity) && resultCode == Activity.RESULT_OK) {
            LoadingDialog.a(activity);
        }
    }
}
