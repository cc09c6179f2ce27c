/*
 * Handles the response of an account migration. It replaces the clipboard contents, then, if user
 * info is present, stores the tab flags, sight flag, tab language config, component config and
 * user info. After that it logs in through LoginHelper.loginAfterLogout. Unlike
 * LoginMigrateCallback, it does not apply user status or go through the cancel-deletion check. A
 * response without user info fails the callback.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.prefs.ConfigPreferences;
import app.hometab.HomeTabManager;
import account.SessionManager;

public final class MigrateCallback implements ApiCallback {
    public final MiVideoChatActivity activity;
    public final ApiCallback callback;

    public MigrateCallback(MiVideoChatActivity activity, ApiCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast throws ClassCastException for any other response type.
        VCProto.MigrateResponse res = (VCProto.MigrateResponse) data;

        // The clipboard is replaced before user info is checked, so this also happens when the
        // migration fails with empty user info.
        ClipboardManager clip = (ClipboardManager) MiApp.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mData = ClipData.newPlainText("text_label", "");
        clip.setPrimaryClip(mData);

        VCProto.UserInfo userInfo = res.userInfo;
        if (userInfo != null) {
            ApiCallback apiCallback = callback;
            if (res.veegoTabInfo != null) {
                ConfigPreferences.getInstance().putBoolean("enable_match", res.veegoTabInfo.enableMatch);
                ConfigPreferences.getInstance().putBoolean("enable_discover", res.veegoTabInfo.enableDiscover);
            }

            ConfigPreferences.getInstance().putBoolean("is_sight", res.sight);
            HomeTabManager.saveTabConfig(res.languageInfo);

            // Stored before loginAfterLogout so the session is in place when the XMPP login
            // completes.
            SessionManager.applyComponentConfig(res.componentInfo);
            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.saveUserInfo(userInfo);

            String jid = userInfo.jid;
            String token = userInfo.vcToken;
            LoginHelper.loginAfterLogout(activity, jid, token, apiCallback);
            // Returning here keeps the empty-user failure below from also firing.
            return;
        }
        callback.onFail("migrateLogin empty user info");
    }

    @Override
    public void onFail(String msg) {
        callback.onFail(msg);
    }
}
