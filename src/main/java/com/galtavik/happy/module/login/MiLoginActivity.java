/*
 * Hosts the sign-in routes: Facebook, Google, visitor or stored-session login, password login
 * through AccountLoginDialog, and account migration started with a JSON payload. A click or init
 * sets loginChannel, and signIn dispatches on it. Backend requests made here report to the one
 * LoginListener built in the constructor, which reads migrateMode and loginChannel back from this
 * activity. Google results return through onActivityResult and then requestLogin, which picks the
 * migrate or normal endpoint from migrateMode. In migration, a failure opens the retry dialog, and
 * its skip chain (SkipClickListener and its two listeners) can turn migrateMode off.
 */
package com.galtavik.happy.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.c_2;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import app.databinding.ListItemBinding3;

import account.SessionManager;

import app.analytics.AnalyticsEvents;
import app.dialog.FacebookLoginClickListener;
import app.dialog.FacebookSkipClickListener;
import app.dialog.LoginHelper;
import app.dialog.LoginRequest;
import app.dialog.MigrateCallback;
import app.dialog.MigrateDialogFragment;
import app.dialog.RetryDialog;
import app.params.EventParams;
import app.prefs.ConfigPreferences;

import googlelogin.GoogleLoginHelper;

import login.facebook.FacebookLoginLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class MiLoginActivity extends MiVideoChatActivity<ListItemBinding3> implements GoogleLoginHelper.LoginHost, FacebookLoginLauncher.LoginHost, View.OnClickListener {
   public GoogleLoginHelper googleLogin;
   public FacebookLoginLauncher facebookLogin;
   /**
    * Numeric channel used by migrate retries. It keeps 4, which init maps to visitor, unless a
    * migration payload supplies another value.
    */
   public int channelType = 4;
   public boolean fromVisitor;
   public String loginChannel = "visitor";
   public final LoginListener loginCallback;
   public MigrateDialogFragment facebookMigrateDialog;

   public long lastBackPressTime = 0L;

   /**
    * userId, accessToken and migrateCode are read by the retry dialog at click time. The Google
    * result path fills the first two, and the migration payload fills migrateCode.
    */
   public String userId = "";
   public String accessToken = "";
   public String migrateCode = "";
   public boolean migrateMode;
   public String userName = null;

   /**
    * The listener is final and created here, before any request, so every request path shares the
    * same instance.
    */
   public MiLoginActivity() {
      this.loginCallback = new LoginListener(this);
      this.addApiCallback(this.loginCallback);
   }

   /**
    * Keeps the caller's task, so from visitor entry a single back press returns to the previous
    * screen.
    */
   public static void start(Context context, String source, boolean fromVisitor) {
      Intent intent = new Intent(context, MiLoginActivity.class);
      intent.putExtra("fromVisitor", fromVisitor);
      intent.putExtra("source", source);
      context.startActivity(intent);
   }

   /**
    * Uses the application context, which needs NEW_TASK, and clears the task so login becomes the
    * only screen. Because fromVisitor is false, leaving takes a double back press.
    */
   public static void startNewTask(Context context, String source) {
      Intent intent = new Intent(context.getApplicationContext(), MiLoginActivity.class);
      intent.putExtra("fromVisitor", false);
      intent.putExtra("source", source);
      intent.addFlags(32768);
      intent.addFlags(268435456);
      context.startActivity(intent);
   }

   /**
    * Same as startNewTask plus autoLogin, which makes init sign in at once with the channel
    * LoginListener last saved.
    */
   public static void startAutoLogin(Context context, String source) {
      Intent intent = new Intent(context.getApplicationContext(), MiLoginActivity.class);
      intent.putExtra("fromVisitor", false);
      intent.putExtra("source", source);
      intent.putExtra("autoLogin", true);
      intent.addFlags(32768);
      intent.addFlags(268435456);
      context.startActivity(intent);
   }

   /**
    * Sets no fromVisitor extra, so init reads false. The json extra switches init into migration
    * mode.
    */
   public static void startMigrate(Context context, String json) {
      Intent intent = new Intent(context.getApplicationContext(), MiLoginActivity.class);
      intent.putExtra("source", "migrateLogin");
      intent.putExtra("json", json);
      intent.addFlags(32768);
      intent.addFlags(268435456);
      context.startActivity(intent);
   }

   /**
    * Shows loading, then sends a migrate request when migrateMode is set and a normal login
    * otherwise. Both report to loginCallback.
    */
   public final void requestLogin(LoginRequest request) {
      this.showLoading(false);
      UIHelper.showToast(this.getResources().getString(R.string.loading));
      if (this.migrateMode) {
         ApiProvider.requestRealMigrate(this.bindUntilDestroy(), request, new MigrateCallback(this, this.loginCallback));
      } else {
         LoginHelper.requestLogin(this, request, this.loginCallback);
      }

   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_login;
   }

   @Override
   public final void onBackPressed() {
      if (this.fromVisitor) {
         super.onBackPressed();
      } else {
         long nowTime = System.currentTimeMillis();
         // lastBackPressTime starts at 0, so the first press always toasts. A press at time T
         // toasts and records T. Another press at T+1500 passes 1500 < 2000 and leaves, while one
         // at T+2500 toasts again and records the new time.
         if (nowTime - this.lastBackPressTime < 2000L) {
            super.onBackPressed();
         } else {
            this.lastBackPressTime = System.currentTimeMillis();
            UIHelper.showToast(this.getString(R.string.click_again_exit));
         }
      }

   }

   static {
      defaultFlag = 0;
   }

   public static final int defaultFlag;

   public final void showRetryDialog() {
      final RetryDialog dialog = new RetryDialog();
      dialog.setArguments(new Bundle());
      View.OnClickListener retryListener = new View.OnClickListener() {
         public void onClick(View v) {
            // Built from the fields as they stand when clicked. The jid argument is empty, unlike
            // the Google path, and migrateCode goes in extra. The request then goes straight to
            // requestRealMigrate, not through requestLogin.
            LoginRequest request = new LoginRequest(MiLoginActivity.this.channelType, MiLoginActivity.this.userId, MiLoginActivity.this.accessToken, "");
            request.extra = MiLoginActivity.this.migrateCode;
            dialog.dismissAllowingStateLoss();
            MiLoginActivity.this.showLoading(false);
            ApiProvider.requestRealMigrate(MiLoginActivity.this.bindUntilDestroy(), request, new MigrateCallback(MiLoginActivity.this, MiLoginActivity.this.loginCallback));
            c_2.k("channel", MiLoginActivity.this.loginChannel, "event_signin_fail_dialog_retry_click");
         }
      };
      // Skip opens a confirmation ChoiceDialog over this one and leaves this dialog open
      // underneath.
      SkipClickListener skipListener = new SkipClickListener(this, dialog);
      dialog.leftListener = retryListener;
      dialog.rightListener = skipListener;
      dialog.show(this.getSupportFragmentManager(), "RetryDialog");
      c_2.k("channel", this.loginChannel, "event_signin_fail_dialog_show");
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Facebook results are forwarded for every request code. Google is handled only for code 10,
      // the code signIn passes to startActivityForResult.
      if (TextUtils.equals(this.loginChannel, "facebook") && this.facebookLogin != null) {
         this.facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
      }

      if (TextUtils.equals(this.loginChannel, "google") && this.googleLogin != null && requestCode == 10) {
         GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
         // signIn built the helper with this activity as its host, so the cast yields this same
         // activity.
         MiLoginActivity host = (MiLoginActivity) this.googleLogin.loginHost;
         if (result != null && result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            if (account != null) {
               host.userId = account.getId();
               host.accessToken = account.getIdToken();
               // Channel 2 is the value init maps to "google". migrateCode is empty unless a
               // migration payload set it, and requestLogin then picks the endpoint from
               // migrateMode.
               LoginRequest request = new LoginRequest(2, host.userId, host.accessToken, SessionManager.getCurrentJid());
               request.extra = host.migrateCode;
               host.requestLogin(request);
               // Returning here skips the failure toast below. That toast covers a null result, an
               // unsuccessful result and a missing account.
               return;
            }
         }

         UIHelper.showToast(host.getResources().getString(R.string.sign_in_failed));
         AnalyticsEvents.trackSigninFailure(host.loginChannel, "Google onGoogleLoginResult isSuccess false");
      }

   }

   public final void signIn() {
      String channel;
      try {
         // Without a connection nothing is sent or tracked. Any exception in the try ends in the
         // bad-network toast, including the NullPointerException that a null loginChannel causes
         // in the string switch.
         if (DeviceUtils.isNetworkConnected(this)) {
            channel = this.loginChannel;
            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("channel", channel);
            AnalyticsEvents.sendEvent("event_signin_click", params);
            channel = this.loginChannel;
            switch (channel) {
               case "facebook":
                  if (this.facebookLogin == null) {
                     this.facebookLogin = new FacebookLoginLauncher(this, this);
                  }

                  this.facebookLogin.login();
                  break;
               case "google":
                  if (this.googleLogin == null) {
                     this.googleLogin = new GoogleLoginHelper(this, this);
                  }

                  Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(this.googleLogin.apiClient);
                  this.googleLogin.activity.startActivityForResult(signInIntent, 10);
                  break;
               // Every channel other than facebook and google lands here, including visitor and an
               // "account" value restored by auto-login. So a saved password login is redone as a
               // session or fresh login, not with a password. This path calls LoginHelper
               // directly, so migrateMode is not consulted.
               default:
                  LoginRequest request;
                  this.showLoading(false);
                  UIHelper.showToast(this.getResources().getString(R.string.loading));
                  LoginListener loginCallback = this.loginCallback;
                  VCProto.UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                  // A valid stored user with role 3 logs in again with its saved jid and vcToken;
                  // otherwise an empty LoginRequest is sent.
                  if (LoginHelper.isValidUser(userInfo) && userInfo.role == 3) {
                     LoginHelper.loginAfterLogout(this, userInfo.jid, userInfo.vcToken, loginCallback);
                     return;
                  }

                  request = new LoginRequest();
                  LoginHelper.requestLogin(this, request, loginCallback);
                  return;
            }
         } else {
            UIHelper.showToast(this.getResources().getString(R.string.no_internet_connection));
         }
      } catch (Exception e) {
         UIHelper.showToast(this.getResources().getString(R.string.bad_network_connection));
      }

   }

   @Override
   public final void init() {
      boolean fromVisitor = this.getIntent().getBooleanExtra("fromVisitor", false);
      boolean autoLogin = this.getIntent().getBooleanExtra("autoLogin", false);
      String source = this.getIntent().getStringExtra("source");
      String json = this.getIntent().getStringExtra("json");
      EventParams params = AnalyticsEvents.newCommonParams();
      params.put("source", source);
      String hasVisitor;
      if (fromVisitor) {
         hasVisitor = "yes";
      } else {
         hasVisitor = "no";
      }

      params.put("has_visitor", hasVisitor);
      AnalyticsEvents.sendEvent("event_signin_show", params);
      ((ListItemBinding3) this.binding).footerLayout.setVisibility(fromVisitor ? View.GONE : View.VISIBLE);
      ((ListItemBinding3) this.binding).iconView.setVisibility(fromVisitor ? View.VISIBLE : View.GONE);
      // onBackPressed reads the stored fromVisitor. The views above already use it: with visitor
      // entry the footer, which starts visitor login, is hidden and iconView, which finishes the
      // activity, is shown.
      this.fromVisitor = fromVisitor;
      ((ListItemBinding3) this.binding).footerLayout.setOnClickListener(this);
      ((ListItemBinding3) this.binding).bodyLayout.setOnClickListener(this);
      ((ListItemBinding3) this.binding).iconView.setOnClickListener(this);
      ((ListItemBinding3) this.binding).labelText.setOnClickListener(this);
      // Auto-login runs before any payload is parsed, so signIn's network check and its null
      // handling apply to the saved channel.
      if (autoLogin) {
         this.loginChannel = ConfigPreferences.getInstance().readString("login_channel");
         this.signIn();
      }

      if (!TextUtils.isEmpty(json)) {
         // Set before parsing, so it stays true even when the JSON is malformed and the catch
         // below runs.
         this.migrateMode = true;
         try {
            JSONObject obj = new JSONObject(json);
            // A missing channel reads as 0 and maps to an empty name. For example,
            // {"channel":2,"migrateCode":"abc"} gives channelType 2, loginChannel "google" and
            // migrateCode "abc", and then the retry dialog.
            this.channelType = obj.optInt("channel");
            String channelName;
            switch (this.channelType) {
               case 1:
                  channelName = "facebook";
                  break;
               case 2:
                  channelName = "google";
                  break;
               case 4:
                  channelName = "visitor";
                  break;
               default:
                  channelName = "";
            }

            this.loginChannel = channelName;
            this.migrateCode = obj.optString("migrateCode");
            this.userName = obj.optString("userName");
            // Channel 1 first asks for Facebook consent, showing the payload's avatar and name.
            // Other channels go straight to the retry dialog.
            if (this.channelType == 1) {
               String avatarUrl = obj.optString("userAvatarUrl");
               String name = obj.optString("userName");
               MigrateDialogFragment dialog = new MigrateDialogFragment();
               Bundle b = new Bundle();
               b.putString("avatar", avatarUrl);
               b.putString("name", name);
               dialog.setArguments(b);
               this.facebookMigrateDialog = dialog;
               FacebookLoginClickListener confirmListener = new FacebookLoginClickListener(this);
               FacebookSkipClickListener cancelListener = new FacebookSkipClickListener(this);
               dialog.confirmListener = confirmListener;
               dialog.cancelListener = cancelListener;
               dialog.show(this.getSupportFragmentManager(), "FacebookMigrateDialog");
               AnalyticsEvents.trackSimpleEvent("event_accreditFb_dialog_show");
            } else {
               this.showRetryDialog();
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public void onClick(View v) {
      if (v == ((ListItemBinding3) this.binding).headerLayout) {
         this.loginChannel = "facebook";
         this.signIn();
      } else if (v == ((ListItemBinding3) this.binding).bodyLayout) {
         this.loginChannel = "google";
         this.signIn();
      } else if (v == ((ListItemBinding3) this.binding).footerLayout) {
         this.loginChannel = "visitor";
         this.signIn();
      } else if (v == ((ListItemBinding3) this.binding).iconView) {
         this.finish();
      } else if (v == ((ListItemBinding3) this.binding).labelText) {
         // Password login does not go through signIn. The channel is set so that LoginListener's
         // failure toast uses the password message, and the dialog gets a handler holding this
         // activity.
         this.loginChannel = "account";
         AccountLoginDialog loginDialog = new AccountLoginDialog();
         loginDialog.setArguments(new Bundle());
         loginDialog.listener = new AccountLoginHandler(this);
         loginDialog.show(this.getSupportFragmentManager(), "AccountLoginDialog");
         AnalyticsEvents.trackSimpleEvent("event_signin_account_click");
      }

   }

   // Lets the account login dialog reach this activity when the user submits.
   static final class AccountLoginHandler implements AccountLoginDialog.AccountLoginListener {
      final MiLoginActivity loginActivity;

      AccountLoginHandler(MiLoginActivity loginActivity) {
         this.loginActivity = loginActivity;
      }
   }
}
