/*
 * Runs one deferred main-thread action chosen by id. Each branch casts owner and arg to the types
 * that branch expects, so pairing an id with the wrong objects fails with ClassCastException. Id
 * 10 moves the banner's web view back through its history or releases its owner. Id 11 reveals an
 * entry and clears its presenter's pending flag. Id 12 shows a short toast of the string on the
 * activity.
 */
package com.facebook;

import android.view.View;
import android.widget.Toast;

import app.chat.entry.ActivityBannerCallback;
import app.chat.entry.IconLoadCallback;
import app.databinding.ChatEntryBinding2;

import com.galtavik.happy.module.activities.pages.ActivityPageActivity;

/**
 * A lambda group of the app: a Runnable run on the main thread, the id picking what it does with
 * its owner and argument.
 */
public final class z_2 implements Runnable {
    public final int id;
    public final Object owner;
    public final Object arg;

    public z_2(int id, Object owner, Object arg) {
        this.id = id;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (id) {
            case 10: {
                // ActivityBannerCallback: back from the page goes back in its history, else closes it.
                ActivityBannerCallback callback = (ActivityBannerCallback) owner;
                // The page's own history is used up first; only when there is nothing to go back
                // to is the banner's owner released.
                if (callback.binding.webView.canGoBack()) {
                    callback.binding.webView.goBack();
                } else {
                    callback.owner.release();
                }
                return;
            }
            case 11:
                // IconLoadCallback: the entry's icon is set; the entry shows.
                ((ChatEntryBinding2) arg).entryView.setVisibility(View.VISIBLE);
                ((IconLoadCallback) owner).owner.presenter.pending = false;
                return;
            case 12:
                // ActivityPageActivity: a message from the page.
                Toast.makeText((ActivityPageActivity) owner, (String) arg, Toast.LENGTH_SHORT).show();
                return;
            default:
                // An id with no branch is a caller error; the exception carries the id.
                throw new IllegalStateException("z_2 run " + id);
        }
    }
}
