/*
 * Keeps the server's pending account-deletion state in ConfigPreferences and shows a dialog that
 * lets the user cancel that deletion. applyUserStatus writes the "apply_delete_account" flag and
 * the "delete_account_time" stamp. showCancelDeletionDialog later reads that stamp to work out the
 * remaining hours, fills the dialog text, logs a show event, and clears the flag when the user
 * confirms. The dialog therefore shows whatever applyUserStatus last stored, or 0 if nothing was
 * stored.
 */
package account.delete;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.dialog.CancelDeletionDialog;

import app.params.EventParams;
import app.analytics.AnalyticsEvents;
import app.prefs.ConfigPreferences;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 账号注销的UI逻辑
 */
public final class AccountDeletionHelper {

    /**
     * A null status resets both keys to false and 0, so a missing status reads as no pending
     * deletion.
     */
    public static void applyUserStatus(VCProto.UserStatusInfo statusInfo) {
        if (statusInfo != null) {
            ConfigPreferences.getInstance().putBoolean("apply_delete_account",
                    statusInfo.isApplyDeleteAccount);
            ConfigPreferences.getInstance().putInt("delete_account_time", statusInfo.deleteAccountTime);
        } else {
            ConfigPreferences.getInstance().putBoolean("apply_delete_account", false);
            ConfigPreferences.getInstance().putInt("delete_account_time", 0);
        }
    }

    /**
     * 注销取消提示框
     */
    public static void showCancelDeletionDialog(Context context, CancelDeletionDialog.CancelDeletionListener callback) {
        int deleteTime = ConfigPreferences.getInstance().readInt("delete_account_time");
        CancelDeletionDialog cancelDeletionDialog = new CancelDeletionDialog(context);
        long nowSeconds = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;
        // deleteTime is read as UTC epoch seconds, and a time already past gives 0 instead of a
        // negative value. For example, a stamp 10799 seconds ahead truncates to 2 hours, and any
        // value under 3600, including 0, shows as 1 hour.
        long remainingTime = deleteTime > nowSeconds ? deleteTime - nowSeconds : 0L;
        // 剩余时间不足一小时按一小时显示
        int hours = remainingTime < 3600 ? 1 : (int) (remainingTime / 3600);
        // The text and the analytics event depend on the dialog having a context; without one the
        // dialog still shows, but with its layout's default text and no event.
        Context dialogContext = cancelDeletionDialog.context;
        if (dialogContext != null) {
            Spanned content = Html.fromHtml(dialogContext.getResources()
                    .getString(R.string.cancel_deletion_content, Integer.valueOf(hours)));
            cancelDeletionDialog.binding10.contentText.setText(content);

            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("remaining_time", String.valueOf(hours));
            AnalyticsEvents.sendEvent("event_account_deletion_tips_dialog_show", params);
        }

        // Wraps the caller's callback. On confirm the local flag is cleared only after the
        // callback runs, so a null callback leaves the flag set.
        cancelDeletionDialog.listener = new CancelDeletionDialog.CancelDeletionListener() {
            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onConfirm();
                    ConfigPreferences.getInstance().putBoolean("apply_delete_account", false);
                }
            }

            @Override
            public void onBack() {
                if (callback != null) {
                    callback.onBack();
                }
            }
        };
        cancelDeletionDialog.show();
    }
}
