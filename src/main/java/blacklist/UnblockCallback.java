/*
 * Handles the result of an unblock request for one user. It logs the outcome with that user id and
 * shows a toast. On success it also closes the dialog and makes this and other screens reload.
 */
package blacklist;

import app.analytics.AnalyticsEvents;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.setting.MiBlackListActivity;

import tracking.TrackingManager;

import match.MatchViewModel;

public final class UnblockCallback implements ApiCallback<Void> {

    public final MiBlackListActivity activity;
    public final String userId;

    public UnblockCallback(MiBlackListActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Void aVoid) {
        AnalyticsEvents.trackUnblockDialogClick(userId, true);
        if (activity.unblockDialog != null) {
            activity.unblockDialog.dismiss();
        }
        Toast.makeText(MiApp.instance, R.string.unblocked, Toast.LENGTH_SHORT).show();
        activity.binding.recyclerView.onRefresh();

        // Besides this list, the discovery broadcast, TrackingManager and MatchViewModel are each
        // told to refresh, so views holding their own user data reload.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.galtavik.happy.ACTION_REFRESH_DISCOVERY"));
        TrackingManager.getInstance().refresh();
        MatchViewModel.getInstance().refresh();
    }

    @Override
    public final void onFail(String msg) {
        // On failure the dialog is left open, and only the outcome log and a toast follow.
        AnalyticsEvents.trackUnblockDialogClick(userId, false);
        Toast.makeText(MiApp.instance, R.string.unblock_fail, Toast.LENGTH_SHORT).show();
    }
}
