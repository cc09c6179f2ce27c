package com.galtavik.happy.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.activity.n_2;

import com.facebook.AccessToken;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.galtavik.happy.R;
import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.api.ApiClient;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.login.accountkit.BindPhoneActivity;
import com.galtavik.happy.module.login.accountkit.BindPhoneDialog;
import com.galtavik.happy.module.setting.MiSettingActivity;
import com.galtavik.happy.module.setting.delete.DeleteAccountActivity;
import com.galtavik.happy.module.splash.MiSplashActivity;
import com.galtavik.happy.module.upgrade.MiMigrateDialogActivity;
import com.galtavik.happy.utility.CacheFiles;
import com.galtavik.happy.utility.ResponseCache;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.nio.file.Files;

import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.SessionManager;
import account.deleteui.DeleteAccountFragment;
import account.deleteui.DeleteConfirmDialog;
import app.prefs.ConfigPreferences;
import login.facebook.ShadowLoginManager;

import start.TestScreens;

/**
 * The account jobs from the sign-in screen: its visitor button signs in at the API
 * stand-in, then at the chat stand-in with the jid and token it gave, and goes home; a sign-in the
 * server refuses (it knows a visitor by the device id, and Robolectric's device has none) stays on
 * the screen with its message, and so does one whose address lookup fails (the kept API list fails
 * its signature check: the client hands the error to the sign-in's callback); a signed-in user binds a phone through the Account Kit stand-in,
 * and applies for the account's deletion from the settings, which signs out, and cancels it at the next sign-in.
 * The account's id and password (given by the server) sign it in again; a wrong one stays with its message. The Google button's sign-in, cancelled, stays with its message, and an account handed back signs
 * in at the server; so does a Facebook one (from a Facebook account's migrate dialog), moving the account with
 * its migrate code; an account
 * moves to the new app with the migrate code the old one copies.
 * Session rules: a stored visitor signs in again with its saved jid and token, at the sign-in screen
 * and at a later start; a new version's first start signs in afresh; the main info is
 * kept only from an accepted answer, and its refresh stays scheduled; signing out forgets the user,
 * and a stale token is refused at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class MiLoginActivityTest {

    /**
     * Before each test as after it: the process's session and device info outlive a test class, and
     * an earlier class's visitor, left signed in, was the one the visitor button signed in again.
     */
    @Before
    @After
    public void signOut() {
        SessionManager.getInstance().logout();
        n_2.j().logout().blockingAwait();
        ShadowLoginManager.account = null;
        // the device id is read once and kept: the next test's device may have another, or none
        DeviceInfoCache.get().clean();
        ClientInfoCache.get().setNeedUpdate(true); // see TestScreens.signOut
    }

    @Test
    public void theVisitorButtonSignsInToTheApiAndTheChatServerAndGoesHome() throws Exception {
        ConfigPreferences prefs = ConfigPreferences.getInstance();
        prefs.putBoolean("enable_match", false);
        prefs.putBoolean("enable_discover", false);
        signInAsVisitor("login-test-device");
        String jid = SessionManager.getInstance().getUserInfo().jid;
        assertEquals(jid, n_2.j().getCurrentUserEntityID());
        assertEquals("visitor", prefs.readString("login_channel"));
        // the sign-in's answer turns on the home tabs it names (main info names none here)
        assertEquals(true, prefs.readBoolean("enable_match") && prefs.readBoolean("enable_discover"));
    }

    @Test
    public void aRefusedSignInStaysOnTheScreenWithItsMessage() throws Exception {
        MiLoginActivity activity = launch(MiLoginActivity.class);
        activity.binding.footerLayout.performClick();
        assertStaysWithFailure(activity);
        assertNull(SessionManager.getInstance().getUserInfo());
    }

    @Test
    public void aSignInStaysWithItsMessageWhenTheKeptServerListFailsItsCheck() throws Exception {
        File kept = new File(CacheFiles.getInstance().cacheDir, CacheFiles.md5Hex(ApiClient.CONTROL_CENTER_RESPONSE));
        ApiClient.getApiUrlByName("login").blockingFirst();
        ControlCenter.GetApisResponse list = ControlCenter.GetApisResponse.parseFrom(Files.readAllBytes(kept.toPath()));
        list.sign[0] ^= 1;
        Files.write(kept.toPath(), MessageNano.toByteArray(list));
        try {
            // a device the server would sign in: only the failed address lookup stops it
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "kept-list-device");
            MiLoginActivity activity = launch(MiLoginActivity.class);
            activity.binding.footerLayout.performClick();
            assertStaysWithFailure(activity);
            signInWithPassword(activity, "10001", "any");
            String failed = activity.getString(R.string.password_login_fail);
            TestScreens.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()) ? failed : null);
            assertNull(SessionManager.getInstance().getUserInfo());
        } finally {
            kept.delete();
        }
    }

    @Test
    public void aStoredVisitorSignsInAgainWithItsSavedTokenAndNeedsNoDeviceId() throws Exception {
        signInAsVisitor("stored-visitor-device");
        VCProto.UserInfo visitor = SessionManager.getInstance().getUserInfo();
        assertEquals(3, visitor.role); // the server's visitor, as the app reads it
        n_2.j().logout().blockingAwait();
        DeviceInfoCache.get().clean();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);

        launch(MiLoginActivity.class).binding.footerLayout.performClick();
        assertEquals(NewHomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertEquals(visitor.jid, n_2.j().getCurrentUserEntityID());
    }

    @Test
    public void aNewVersionsFirstStartSignsInAfreshAndLaterStartsUseTheStoredToken() throws Exception {
        signInAsVisitor("next-start-device");
        VCProto.UserInfo before = SessionManager.getInstance().getUserInfo();
        // the first start of this version forgets the stored token: the device's visitor signs in afresh
        ConfigPreferences.getInstance().putBoolean("new_version_login", false);
        VCProto.UserInfo fresh = startAgain();
        assertEquals(before.jid, fresh.jid);
        assertNotEquals(before.vcToken, fresh.vcToken);
        // a later start signs in with the stored token: the device's id is no longer needed
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        DeviceInfoCache.get().clean();
        assertEquals(fresh.vcToken, startAgain().vcToken);
    }

    @Test
    public void theMainInfoIsRefreshedFromTheServerAndARefusedAnswerKeepsIt() throws Exception {
        signInAsVisitor("main-info-device");
        SessionManager session = SessionManager.getInstance();
        VCProto.MainInfoResponse[] answer = new VCProto.MainInfoResponse[1];
        session.refreshMainInfo(response -> answer[0] = response);
        TestScreens.waitFor(() -> answer[0]);
        assertEquals(1, answer[0].status);
        assertEquals(session.getUserInfo().jid, session.getAccountInfo().jid);

        VCProto.MainInfoResponse refused = new VCProto.MainInfoResponse();
        refused.status = -1;
        SessionManager.onMainInfoLoaded(session, refused, null);
        assertEquals(1, session.getMainInfo().status);
        assertEquals(true, session.mainHandler.hasCallbacks(session.refreshRunnable));
    }

    @Test
    public void aPhoneVerifiedByAccountKitIsBoundToTheAccount() throws Exception {
        signInAsVisitor("phone-test-device");
        SessionManager.getInstance().saveAccountInfo(new VCProto.AccountInfo());
        BindPhoneActivity activity = launch(BindPhoneActivity.class);
        activity.findViewById(R.id.btn_bind).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AccountKitActivity.class.getName(), login.getComponent().getClassName());

        Activity accountKit = Robolectric.buildActivity(AccountKitActivity.class, login).setup().get();
        ((EditText) accountKit.findViewById(AccountKitActivity.ID_PHONE)).setText("+1 555 0100");
        accountKit.findViewById(AccountKitActivity.ID_CONFIRM).performClick();
        shadowOf(activity).receiveResult(login, shadowOf(accountKit).getResultCode(), shadowOf(accountKit).getResultIntent());

        BindPhoneDialog dialog = (BindPhoneDialog) TestScreens.waitFor(() ->
                activity.getSupportFragmentManager().findFragmentByTag(BindPhoneDialog.class.getName()));
        assertEquals(BindPhoneDialog.DialogType.SUCCESS, dialog.type);
        assertEquals("+1 555 0100", SessionManager.getInstance().getAccountInfo().phone);
    }

    @Test
    public void aDeletionAppliedSignsOutAndTheNextSignInCancelsIt() throws Exception {
        signInAsVisitor("delete-test-device");
        MiSettingActivity settings = launch(MiSettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        settings.binding.settingRv.findViewHolderForAdapterPosition(3).itemView.performClick(); // its last row
        DeleteAccountActivity page = Robolectric.buildActivity(DeleteAccountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        DeleteAccountFragment fragment = (DeleteAccountFragment) page.getSupportFragmentManager().findFragmentById(R.id.parent);
        fragment.binding.logoutButton.performClick();
        DeleteConfirmDialog confirm = (DeleteConfirmDialog) TestScreens.waitFor(() ->
                fragment.getChildFragmentManager().findFragmentByTag("DeleteConfirmDialog"));
        confirm.binding.getRoot().findViewById(R.id.tv_yes).performClick();

        Intent next = waitForNextScreen();
        assertEquals(MiLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("signout", next.getStringExtra("source"));
        assertNull(SessionManager.getInstance().getUserInfo());

        // the next sign-in asks first: back stops it, confirming cancels the deletion and goes home
        MiLoginActivity login = launch(MiLoginActivity.class);
        login.binding.footerLayout.performClick();
        TestScreens.waitFor(() -> shownView(R.id.tv_back)).performClick();
        assertStaysWithFailure(login);
        login.binding.footerLayout.performClick();
        TestScreens.waitFor(() -> shownView(R.id.tv_sure)).performClick();
        assertEquals(NewHomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertEquals(false, ConfigPreferences.getInstance().readBoolean("apply_delete_account"));
    }

    @Test
    public void theGoogleButtonStaysOnACancelledSignInAndHandsAnAccountsTokenToTheServer() throws Exception {
        MiLoginActivity activity = launch(MiLoginActivity.class);
        activity.binding.bodyLayout.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(signIn.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.getAction());
        // no sign-in service runs here: it comes back cancelled, with no account
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertStaysWithFailure(activity);

        // an account this test hands back: its id and token go to the API server's sign-in
        activity.binding.bodyLayout.performClick();
        signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent answer = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("google-user-1",
                "google-id-token", null, null, null, null, null, Long.MAX_VALUE, "google-user-1", new HashSet<>()));
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, answer);
        assertEquals(NewHomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertEquals(0, SessionManager.getInstance().getUserInfo().role); // known by its Google id: no visitor (3)
        assertEquals("google", ConfigPreferences.getInstance().readString("login_channel"));
    }

    @Test
    public void theAccountsIdAndPasswordSignItInAgain() throws Exception {
        signInAsVisitor("password-device");
        // the id and password the server gave the account, as the mine page's account dialog shows them
        // (this account's: an earlier test's main info may come in late, after its sign-out)
        String jid = SessionManager.getCurrentJid();
        VCProto.AccountInfo account = TestScreens.waitFor(() -> {
            VCProto.MainInfoResponse info = SessionManager.getInstance().getMainInfo();
            return info != null && info.accountInfo != null && jid.equals(info.accountInfo.jid) ? info : null;
        }).accountInfo;
        signOut();
        signInWithPassword(launch(MiLoginActivity.class), account.id, account.passwd);
        assertEquals(NewHomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertEquals(jid, n_2.j().getCurrentUserEntityID());
        assertEquals("account", ConfigPreferences.getInstance().readString("login_channel"));
    }

    /** Home after a sign-in starts in a new task in place of the sign-in screen's: back from home leaves the app. */
    @Test
    public void homeAfterASignInReplacesTheSignInScreensTask() throws Exception {
        signInWithPassword(launch(MiLoginActivity.class), "10001", "alice");
        Intent home = waitForNextScreen();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, home.getFlags() & newTask);
    }

    @Test
    public void aWrongAccountOrPasswordStaysOnTheScreenWithItsMessage() throws Exception {
        MiLoginActivity activity = launch(MiLoginActivity.class);
        signInWithPassword(activity, "10001", "not-its-password");
        String failed = activity.getString(R.string.password_login_fail);
        TestScreens.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()) ? failed : null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(SessionManager.getInstance().getUserInfo());
    }

    @Test
    public void aFacebookAccountsMigrateDialogStaysOnACancelledSignInAndMovesTheAccountWithItsToken() throws Exception {
        signInAsVisitor("facebook-old-device");
        String jid = SessionManager.getCurrentJid();
        String code = ApiProvider.requestMigrate().blockingFirst().migrateCode; // as the old app's migrate dialog asks it
        signOut();
        // the screen's Facebook view has no listener (init wires none): a Facebook account's
        // migration, as the splash opens it, starts the sign-in from its dialog
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiLoginActivity.class).putExtra("source", "migrateLogin")
                .putExtra("json", "{\"channel\":1,\"migrateCode\":\"" + code + "\",\"userName\":\"Ann\"}");
        MiLoginActivity activity = Robolectric.buildActivity(MiLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View signIn = activity.facebookMigrateDialog.getView().findViewById(R.id.view_login);
        signIn.performClick(); // no account handed back: cancelled
        assertStaysWithFailure(activity);
        assertNull(SessionManager.getInstance().getUserInfo());

        // an account this test hands back: the profile's id and the token move the account to it
        ShadowLoginManager.account = new AccessToken("facebook-token", "app", "facebook-user-1", null, null, null, null, null, null, null);
        signIn.performClick();
        assertEquals(NewHomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertEquals(jid, SessionManager.getCurrentJid());
        assertEquals("facebook", ConfigPreferences.getInstance().readString("login_channel"));
    }

    @Test
    public void anAccountMovesToTheNewAppWithTheMigrateCodeTheOldOneCopies() throws Exception {
        signInAsVisitor("migrate-old-device");
        String jid = SessionManager.getCurrentJid();
        Intent upgrade = new Intent(RuntimeEnvironment.getApplication(), MiMigrateDialogActivity.class)
                .putExtra("update_info_pkgname", RuntimeEnvironment.getApplication().getPackageName());
        MiMigrateDialogActivity old = Robolectric.buildActivity(MiMigrateDialogActivity.class, upgrade).setup().get();
        TestScreens.waitFor(() -> old.viewModel.migrateCodeLiveData.getValue());
        old.forceDialog.findViewById(R.id.layout_open).performClick();
        Intent newApp = waitForNextScreen();

        // the new app on another device, with nobody signed in
        signOut();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "migrate-new-device");
        Robolectric.buildActivity(MiSplashActivity.class, newApp).setup();
        Intent home = waitForNextScreen();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("visitor", home.getStringExtra("channel"));
        assertEquals(jid, SessionManager.getCurrentJid());
        assertEquals(jid, n_2.j().getCurrentUserEntityID());
    }

    @Test
    public void theMigrateDialogSeesTheNewAppInstalledWhenTheUserComesBack() throws Exception {
        signInAsVisitor("migrate-install-device");
        Intent upgrade = new Intent(RuntimeEnvironment.getApplication(), MiMigrateDialogActivity.class)
                .putExtra("update_info_pkgname", "com.example.newhappy");
        ActivityController<MiMigrateDialogActivity> controller = Robolectric.buildActivity(MiMigrateDialogActivity.class, upgrade).setup();
        MiMigrateDialogActivity dialog = controller.get();
        assertEquals(View.GONE, dialog.forceDialog.findViewById(R.id.layout_open).getVisibility());

        // the user leaves for the store, installs the new app and comes back to the dialog
        controller.pause().stop();
        PackageInfo newApp = new PackageInfo();
        newApp.packageName = "com.example.newhappy";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(newApp);
        controller.restart().resume();

        assertEquals(View.VISIBLE, dialog.forceDialog.findViewById(R.id.layout_open).getVisibility());
        TestScreens.waitFor(() -> dialog.viewModel.migrateCodeLiveData.getValue());
    }

    @Test
    public void signingOutForgetsTheUserAndAStaleTokenIsRefusedAtTheNextStart() throws Exception {
        signInAsVisitor("sign-out-device");
        SessionManager session = SessionManager.getInstance();
        VCProto.UserInfo user = session.getUserInfo();
        TestScreens.waitFor(() -> session.getMainInfo());
        session.logout();
        assertNull(session.getUserInfo());
        assertNull(session.getMainInfo());
        assertNull(session.getAccountInfo());
        assertEquals(0, ResponseCache.getInstance().readBytes("user_info_cache").length);

        // a token the servers no longer hold (they handed the user another) is refused
        user.vcToken = "stale-token";
        session.saveUserInfo(user);
        n_2.j().logout().blockingAwait();
        ConfigPreferences.getInstance().putBoolean("new_version_login", true);
        Robolectric.buildActivity(MiSplashActivity.class).setup();
        Intent next = waitForNextScreen();
        assertEquals(MiLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("visitor_register_failed", next.getStringExtra("source"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The view of that id in a dialog on screen. */
    private static View shownView(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        return null;
    }

    private static void signInWithPassword(MiLoginActivity activity, String id, String password) throws Exception {
        activity.binding.labelText.performClick();
        View form = TestScreens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog")).getView();
        ((EditText) form.findViewById(R.id.et_id)).setText(id);
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        form.findViewById(R.id.view_login).performClick();
    }

    /** The app started again (its chat connection gone with the last process): home, and the user it signed in. */
    private static VCProto.UserInfo startAgain() throws Exception {
        n_2.j().logout().blockingAwait();
        Robolectric.buildActivity(MiSplashActivity.class).setup();
        assertEquals(NewHomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        return SessionManager.getInstance().getUserInfo();
    }

    /** Signs in as the visitor of this device id through the sign-in screen's visitor button. */
    static void signInAsVisitor(String deviceId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        launch(MiLoginActivity.class).binding.footerLayout.performClick();
        assertEquals(NewHomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
    }

    private static void assertStaysWithFailure(MiLoginActivity activity) throws Exception {
        String failed = activity.getString(R.string.sign_in_failed);
        TestScreens.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()) ? failed : null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static <T extends Activity> T launch(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("source", "test");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent waitForNextScreen() throws Exception {
        return TestScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
