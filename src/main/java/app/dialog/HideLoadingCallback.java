package app.dialog;

import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;

/**
 * Wraps an API callback so the activity's loading indicator is hidden before the result is passed
 * on. Both success and failure dismiss the indicator first, then forward to the wrapped callback;
 * success always forwards null.
 */
public final class HideLoadingCallback implements ApiCallback<Void> {
    public final MiVideoChatActivity activity;
    public final ApiCallback callback;

    public HideLoadingCallback(MiVideoChatActivity activity, ApiCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Void data) {
        activity.dismissLoading();
        callback.onSuccess(null);
    }

    @Override
    public final void onFail(String msg) {
        activity.dismissLoading();
        callback.onFail(msg);
    }
}
