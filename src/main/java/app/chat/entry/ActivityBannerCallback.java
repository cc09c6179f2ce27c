/*
 * Receives JavaScript bridge events from the banner web page and forwards most of them to the UI
 * thread, but only while the activity is neither finishing nor destroyed. onNavigate hands the URL
 * to ScriptTask, which loads it into the banner's WebView and releases the owning GameWebPage if
 * loading fails. onEmpty instead resets the owner's web state directly.
 */
package app.chat.entry;

import app.databinding.BannerBinding;

import android.app.Activity;

import androidx.appcompat.widget.e1_2;

import jsbridge.JsBridgeCallback;
import app.tasks2.CallErrorTask;

public final class ActivityBannerCallback implements JsBridgeCallback {

    public final GameWebPage owner;

    public final Activity activity;

    public final BannerBinding binding;

    public ActivityBannerCallback(GameWebPage owner, Activity activity, BannerBinding binding) {
        this.owner = owner;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onReady() {
        // Bridge calls can come from another thread; this check keeps work from being queued for
        // an activity that is going away.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new e1_2(this, 11));
        }
    }

    @Override
    public final void onClose() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new CallErrorTask(8, this, this.activity));
        }
    }

    @Override
    public final void onEmpty() {
        // Unlike the other handlers, this runs on the calling thread without the lifecycle guard;
        // webState may be null, so it is checked first.
        if (this.owner.webState != null) {
            this.owner.webState.reset();
        }
    }

    @Override
    public final void onRefresh() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new androidx.activity.b_2(this.binding, 9));
        }
    }

    @Override
    public final void onNavigate(String url) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            // The URL, this callback and the banner binding go into a kind 0 ScriptTask, whose run
            // method loads the URL or releases the page.
            this.activity.runOnUiThread(new ScriptTask(0, this, url, this.binding));
        }
    }

    @Override
    public final void onBack() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new com.facebook.z_2(10, this, this.activity));
        }
    }

    @Override
    public final void onAlert(String message) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(new androidx.appcompat.app.d0_2(7, message, this.activity));
        }
    }
}
