/*
 * Handles the response of a user/password migration login. When the response carries user info, it
 * stores the tab flags, user status, sight flag and tab language config. It then passes control to
 * LoginHelper.onLoginResult, which may first show the cancel-deletion dialog. A response without
 * user info is turned into a failure on the same callback.
 */
package app.dialog;

import account.delete.AccountDeletionHelper;

import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.login.LoginListener;
import com.galtavik.happy.module.login.MiLoginActivity;

import app.prefs.ConfigPreferences;
import app.hometab.HomeTabManager;

public final class LoginMigrateCallback implements ApiCallback {
    public final MiVideoChatActivity activity;
    public final ApiCallback callback;

    public LoginMigrateCallback(MiLoginActivity activity, LoginListener loginListener) {
        super();
        this.activity = activity;
        // The LoginListener is stored as the ApiCallback that receives the final login outcome.
        this.callback = loginListener;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast throws ClassCastException if the call delivers any other response type.
        VCProto.UserPwdLoginResponse res = (VCProto.UserPwdLoginResponse) data;
        VCProto.UserInfo userInfo = res.userInfo;
        if (userInfo != null) {
            ApiCallback apiCallback = callback;
            // Tab flags are written only when the response includes tab info; otherwise the stored
            // values stay as they were.
            if (res.veegoTabInfo != null) {
                ConfigPreferences.getInstance().putBoolean("enable_match", res.veegoTabInfo.enableMatch);
                ConfigPreferences.getInstance().putBoolean("enable_discover", res.veegoTabInfo.enableDiscover);
            }
            // User status is applied before onLoginResult, which reads the apply_delete_account
            // preference to choose its branch.
            AccountDeletionHelper.applyUserStatus(res.userStatus);

            ConfigPreferences.getInstance().putBoolean("is_sight", res.sight);
            HomeTabManager.saveTabConfig(res.languageInfo);
            LoginHelper.onLoginResult(activity, apiCallback, res.componentInfo, userInfo);
            // Returning here keeps the empty-user failure below from also firing.
            return;
        }
        callback.onFail("migrateLogin empty user info");
    }

    @Override
    public final void onFail(String msg) {
        callback.onFail(msg);
    }
}
