/*
 * Runs one deferred UI action chosen by id. Id 5 shows a dialog on the activity with the text as
 * its message and a single OK button that only dismisses it. Any other id throws.
 */
package com.facebook;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.galtavik.happy.R;

/**
 * A lambda group of the app: a Runnable run on the main thread, the id picking what it does with
 * its activity and text.
 */
public final class v_2 implements Runnable {
    public final Activity activity;
    public final String text;
    public final int id;

    public v_2(Activity activity, String text, int id) {
        this.activity = activity;
        this.text = text;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 5:
                // ActivityWebCallback: the page's alert.
                new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(R.string.ok, null).show();
                return;
            default:
                // An id with no branch is a caller error; the exception carries the id.
                throw new IllegalStateException("v_2 run " + id);
        }
    }
}
