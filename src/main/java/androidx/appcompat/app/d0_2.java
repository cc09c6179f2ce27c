/*
 * Runs a main-thread action chosen by id, with two untyped arguments whose roles depend on the
 * case. Id 7 shows an alert using the first as its message, over the second as its activity. Id 8
 * releases the first argument's presenter. Any other id throws.
 */
package androidx.appcompat.app;

import android.app.Activity;

import app.chat.entry.ActivityWebCallback;

import com.galtavik.happy.R;

/**
 * A lambda group of the app (R8 put it in this package): a Runnable run on the main thread, the id
 * picking what it does with its two arguments.
 */
public final class d0_2 implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public d0_2(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (id) {
            case 7:
                // ActivityBannerCallback: the page's alert (first: the message, second: the activity).
                new AlertDialog.Builder((Activity) second).setMessage((String) first)
                        .setPositiveButton(R.string.ok, null).show();
                return;
            case 8:
                // ActivityWebCallback: the page asked to be closed.
                ((ActivityWebCallback) first).presenter.release();
                return;
            default:
                throw new IllegalStateException("d0_2 run " + id);
        }
    }
}
