/*
 * Handles the result of the account-deletion report call for DeleteAccountFragment. On success it
 * ends loading, logs success, clears notifications, logs the session out, stores "visitor" as the
 * login channel, and opens the login screen in a new task with the "signout" tag. On failure it
 * logs the failure, ends loading, and shows a logout-failed toast.
 */
package account.deleteui;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.utility.UIHelper;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import app.prefs.ConfigPreferences;

public final class SignOutCallback implements ApiCallback<Void> {
	public final DeleteAccountFragment fragment;

	public SignOutCallback(DeleteAccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Void aVoid) {
		int code = DeleteAccountFragment.requestCode;
		fragment.hideLoading();
		AnalyticsEvents.trackAccountDeletionReport("success");
		NotifyManager.cancelAllNotifications();
		SessionManager.getInstance().logout();
		ConfigPreferences.getInstance().putString("login_channel", "visitor");
		// getActivity is null once the fragment is detached; logout still takes effect, but no
		// login screen is opened.
		if (fragment.getActivity() != null) {
			MiLoginActivity.startNewTask(fragment.getActivity(), "signout");
		}
	}

	@Override
	public void onFail(String s) {
		AnalyticsEvents.trackAccountDeletionReport("fail");
		DeleteAccountFragment fragment = this.fragment;
		fragment.hideLoading();
		// The toast is skipped when the fragment is detached, though loading was already hidden.
		if (fragment.getActivity() != null) {
			UIHelper.showToast(fragment.getString(R.string.log_out_failed));
		}
	}
}
