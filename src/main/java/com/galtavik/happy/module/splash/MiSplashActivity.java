/*
 * Splash screen that decides how the app signs in at launch. init first looks for a migration
 * JSON, taken from the launch intent or, when clipboard_migrate_enabled is set, from Base64 text
 * on the clipboard. A payload is kept only if it mentions migrateCode, channel and this package.
 * With a payload, channel 1 goes to the login screen's migrate flow and any other channel calls
 * the migrate API; without one, the stored user is signed back in or a fresh login is requested.
 * Results reported to the shared SplashCallback pick the next screen.
 */
package com.galtavik.happy.module.splash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.notify.NotifyManager;
import com.galtavik.happy.random.MiQcHomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsEvents;
import app.databinding.ShimmerBinding2;
import app.maintenance.MaintenanceManager;
import app.prefs.ConfigPreferences;
import account.SessionManager;
import app.dialog.LoginHelper;
import app.dialog.LoginRequest;
import app.dialog.MigrateCallback;
import app.dialog.SignInCallback;

public class MiSplashActivity extends MiVideoChatActivity<ShimmerBinding2> {

    /**
     * Created in the constructor and registered with addApiCallback before init runs, so the
     * migrate and sign-in callbacks can forward their results to it.
     */
    public final SplashCallback apiCallback;
    /**
     * Set only when the migrate API is called. SplashCallback then goes home with userName and
     * channel on success, or returns to the migrate login on failure.
     */
    public boolean migrating = false;
    public String userName = null;
    public String channel = null;
    /**
     * init replaces this starting value with the intent extra, which is null when the extra is
     * absent.
     */
    public String migrateJson = "";

    public MiSplashActivity() {
        SplashCallback callback = new SplashCallback();
        addApiCallback(callback);
        this.apiCallback = callback;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public final void init() {
        NotifyManager.cancelAllNotifications();

        binding.rootView.setBaseAlpha(0.6f);
        // When the intent extra is present, the clipboard is never read.
        migrateJson = getIntent().getStringExtra("migrateJson");

        if (migrateJson == null) {
            if (ConfigPreferences.getInstance().readBoolean("clipboard_migrate_enabled")) {
                // The clipboard may hold a Base64-encoded migration payload for this package
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
                // Any exception here, such as text that is not valid Base64, leaves migrateJson
                // null, and the flow falls through to normal sign-in.
                try {
                    if (clipboardManager.hasPrimaryClip()) {
                        ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                        if (item.getText() != null) {
                            byte[] bytes = item.getText().toString().getBytes("UTF-8");
                            migrateJson = new String(Base64.decode(bytes, Base64.DEFAULT));
                        }
                    }
                } catch (Exception e) {
                    migrateJson = null;
                }
                // These are substring checks, not JSON parsing. For example, decoded text that
                // lacks this package name leaves migrateJson null.
                if (migrateJson == null || !migrateJson.contains("migrateCode") || !migrateJson.contains("channel")
                        || !migrateJson.contains(MiApp.instance.getPackageName())) {
                    migrateJson = null;
                }
            }
        }

        if (migrateJson != null) {
            try {
                JSONObject object = new JSONObject(migrateJson);
                // optInt returns 0 when channel is missing or not a number. That maps to an empty
                // channel name, and because 0 is not 1 it still goes to the migrate API.
                int channel = object.optInt("channel");
                switch (channel) {
                    case 1:
                        this.channel = "facebook";
                        break;

                    case 2:
                        this.channel = "google";
                        break;

                    case 4:
                        this.channel = "visitor";
                        break;

                    default:
                        this.channel = "";
                        break;
                }

                String migrateCode = object.optString("migrateCode");
                userName = object.optString("userName");
                // Channel 1 hands the raw JSON to MiLoginActivity.startMigrate and leaves
                // migrating false. Every other value, including 0, calls requestRealMigrate with
                // the code as extra and the numeric channel as loginType.
                if (channel != 1) {
                    migrating = true;
                    LoginRequest migrateRequest = new LoginRequest();
                    migrateRequest.extra = migrateCode;
                    migrateRequest.loginType = channel;
                    ApiProvider.requestRealMigrate(bindUntilDestroy(), migrateRequest, new MigrateCallback(this, apiCallback));
                } else {
                    MiLoginActivity.startMigrate(this, migrateJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // One-time step keyed by new_version_login. The first launch that finds the flag unset
            // records it, and if a valid user is stored it blanks that user's id and vcToken and
            // saves the result before validity is checked again below.
            if (!ConfigPreferences.getInstance().readBoolean("new_version_login")) {
                ConfigPreferences.getInstance().putBoolean("new_version_login", true);
                if (LoginHelper.isValidUser(userInfo)) {
                    userInfo.id = "";
                    userInfo.vcToken = "";
                    SessionManager.getInstance().saveUserInfo(userInfo);
                }
            }
            // This result chooses loginAfterLogout with the stored jid and token, or requestLogin
            // with an empty LoginRequest, and it is also passed to SignInCallback.
            boolean validUser = LoginHelper.isValidUser(userInfo);
            SignInCallback signInCallback = new SignInCallback(apiCallback, validUser);
            if (validUser) {
                LoginHelper.loginAfterLogout(this, userInfo.jid, userInfo.vcToken, signInCallback);
            } else {
                LoginHelper.requestLogin(this, new LoginRequest(), signInCallback);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with startShimmerAnimation in onStart.
        binding.rootView.stopShimmerAnimation();
    }

    @Override
    public final void onStart() {
        super.onStart();
        binding.rootView.startShimmerAnimation();
    }

    private class SplashCallback implements ApiCallback<Void> {

        @Override
        public void onSuccess(Void result) {
            // A successful migration goes to NewHomeActivity whatever the role, carrying userName
            // and channel on top of any launch extras.
            if (migrating) {
                Bundle intentBundle = getIntent() != null ? getIntent().getExtras() : null;
                Intent intent = new Intent(MiSplashActivity.this, NewHomeActivity.class);
                // NEW_TASK with CLEAR_TASK starts the home screen as the root of a cleared task,
                // which also removes this splash, so this path needs no finish call.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Copying the launch extras lets any data passed to the splash reach the home
                // screen.
                if (intentBundle != null) {
                    intent.putExtras(intentBundle);
                }
                intent.putExtra("userName", userName);
                intent.putExtra("channel", channel);
                startActivity(intent);
            } else {
                // A role of 101 is sent to MiQcHomeActivity; any other role goes home with the
                // launch extras.
                if (SessionManager.getInstance().getRole() == 101) {
                    MiQcHomeActivity.launch(MiSplashActivity.this);
                } else {
                    Bundle intentBundle = getIntent() != null ? getIntent().getExtras() : null;
                    Intent intent = new Intent(MiSplashActivity.this, NewHomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (intentBundle != null) {
                        intent.putExtras(intentBundle);
                    }
                    startActivity(intent);
                }
            }
            // Sent after navigation starts, using whatever login_channel was last stored.
            AnalyticsEvents.trackSigninSuccess(ConfigPreferences.getInstance().readString("login_channel"));
        }

        @Override
        public void onFail(String msg) {
            AnalyticsEvents.trackSigninFailure(ConfigPreferences.getInstance().readString("login_channel"), msg);

            // A failed migration retries through the login screen's migrate flow with the saved
            // JSON; any other failure opens the login screen with visitor_register_failed. Both
            // paths then start a maintenance status fetch and finish the splash.
            if (migrating) {
                MiLoginActivity.startMigrate(MiSplashActivity.this, migrateJson);
            } else {
                MiLoginActivity.start(MiSplashActivity.this, "visitor_register_failed", false);
            }
            MaintenanceManager.getInstance().fetchMaintenanceStatus();
            finish();
        }
    }
}
