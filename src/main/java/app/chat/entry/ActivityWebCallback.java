/*
 * Bridges JavaScript events from the full result web page to the hosting activity. Each handled
 * event is posted to the UI thread only while the activity is neither finishing nor destroyed.
 * ResultPagePresenter.show creates it with the page binding, its container and the HomeWebPage
 * that owns them, and each posted task gets whichever of these it needs.
 */
package app.chat.entry;

import app.databinding.WebPageBinding;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.j0_2;

import jsbridge.JsBridgeCallback;
import app.tasks2.CallErrorTask;

public final class ActivityWebCallback implements JsBridgeCallback {

    public final HomeWebPage presenter;

    public final Activity activity;

    /**
     * The view that the page root was added to; onNavigate passes this along.
     */
    public final ViewGroup container;

    public final WebPageBinding page;

    public ActivityWebCallback(Activity activity, ViewGroup container, WebPageBinding page, HomeWebPage presenter) {
        this.presenter = presenter;
        this.activity = activity;
        this.container = container;
        this.page = page;
    }

    @Override
    public final void onClose() {
        // Every handler here uses the same guard, so no task is queued for an activity that is
        // going away.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new androidx.appcompat.app.d0_2(8, this, this.activity));
        }
    }

    @Override
    public final void onRefresh() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new androidx.constraintlayout.motion.widget.u_2(6, this.activity, this.page));
        }
    }

    @Override
    public final void onReady() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(this, 6));
        }
    }

    @Override
    public final void onBack() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new j0_2(8, this, this.activity));
        }
    }

    @Override
    public final void onAlert(String message) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new com.facebook.v_2(this.activity, message, 5));
        }
    }

    @Override
    public final void onEmpty() {}

    @Override
    public final void onNavigate(String url) {
        // The url argument is not used; only this callback and the container reach the posted
        // task.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new CallErrorTask(9, this, this.container));
        }
    }
}
