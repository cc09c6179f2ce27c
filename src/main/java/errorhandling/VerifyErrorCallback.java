/*
 * Handles a failed verify request by the caller's id. Id 4 casts owner to WebViewChannelActivity
 * and finishes it as failed with the payment's extras; any other id throws.
 */
package errorhandling;

import android.os.Bundle;

import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;

import io.reactivex.functions.Consumer;

/**
 * A lambda group of the app: the id given by the caller picks what it does when a payment's verify
 * request fails, with its owner and the payment's extras.
 */
public final class VerifyErrorCallback implements Consumer<Throwable> {
    public final int id;
    public final Object owner;
    public final Bundle extras;

    public VerifyErrorCallback(int id, Object owner, Bundle extras) {
        this.id = id;
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public void accept(Throwable throwable) {
        // The throwable is not passed on, and the reason is always the fixed text. For id 4, owner
        // must be a WebViewChannelActivity, or the cast throws.
        switch (id) {
            case 4:
                // WebViewChannelActivity: the payment could not be verified; the channel ends failed.
                ((WebViewChannelActivity) owner).finishWithResult("failed", "network failed", extras);
                break;
            default:
                throw new IllegalStateException("VerifyErrorCallback " + id);
        }
    }
}
