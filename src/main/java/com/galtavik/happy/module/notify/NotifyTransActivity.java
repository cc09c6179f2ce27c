/*
 * Handles notification clicks and removals from a short-lived activity: onCreate passes its own
 * launching intent to a fresh MiNotifyActionReceiver and then finishes at once.
 */
package com.galtavik.happy.module.notify;

import android.app.Activity;
import android.os.Bundle;

import com.galtavik.happy.module.fcm.MiNotifyActionReceiver;

/**
 * The trampoline of a notification's click and removal from Android S on: does what
 * MiNotifyActionReceiver does with the same intent, from an activity, and closes.
 */
public class NotifyTransActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity serves as the receiver's context, so anything the receiver starts is
        // started from an activity.
        new MiNotifyActionReceiver().onReceive(this, getIntent());
        finish();
    }
}
