/*
 * Runnable whose id picks the action when run: it casts owner, and for one case arg, to the type
 * that id expects. The right types for the id must be supplied together at construction, or run
 * throws ClassCastException. Any id other than 8 or 9 throws IllegalStateException.
 */
package com.facebook;

import app.chat.entry.ActivityWebCallback;

import com.galtavik.happy.module.activities.pages.ActivityPageActivity;

/**
 * A lambda group of the app: a Runnable run on the main thread, the id picking what it does with
 * its owner and argument.
 */
public final class j0_2 implements Runnable {
    public final int id;
    public final Object owner;
    public final Object arg;

    public j0_2(int id, Object owner, Object arg) {
        this.id = id;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (id) {
            case 8: {
                // ActivityWebCallback: back from the page goes back in its history, else closes it.
                ActivityWebCallback callback = (ActivityWebCallback) owner;
                // Back steps through the web view's history first; the presenter is released only
                // when no history is left.
                if (callback.page.webView.canGoBack()) {
                    callback.page.webView.goBack();
                } else {
                    callback.presenter.release();
                }
                return;
            }
            case 9:
                // ActivityPageActivity: the page's title goes into the header.
                ((ActivityPageActivity) owner).binding.titleView.setTargetName((String) arg);
                return;
            default:
                throw new IllegalStateException("j0_2 run " + id);
        }
    }
}
