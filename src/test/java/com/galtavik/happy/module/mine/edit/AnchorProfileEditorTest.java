/*
 * Drives an anchor account through the app's own screens under Robolectric, against one server
 * state created once for the whole class. Each test starts from a fresh anchor account signed in
 * through the login dialog, and signOut removes that account and ends the session afterwards.
 * openEditor follows the real path from her own page to the editor. It records that page and the
 * editor's starting intent so a test can hand the editor's result back to the page. The gift tests
 * log a second chat client in as a fan and wait for the server to take the fan's coins before
 * opening any report.
 */
package com.galtavik.happy.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galtavik.happy.module.mine.MineJobsTest.choosePhotoFromAlbum;
import static com.galtavik.happy.module.mine.MineJobsTest.editText;
import static com.galtavik.happy.module.mine.MineJobsTest.pickGenderBirthdayAndCountry;
import static com.galtavik.happy.module.mine.MineJobsTest.shows;
import static com.galtavik.happy.module.mine.MineJobsTest.tap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.R;
import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.api.ApiRepository;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.RewardSmsRuleDialog;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.module.mine.MineFragment;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.mine.MiWorkReportActivity;
import com.galtavik.happy.module.mine.UserDetailFragment;
import com.galtavik.happy.module.recentpay.MiRecentPayUserActivity;
import com.galtavik.happy.module.setting.MiSettingActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import account.SessionManager;
import app.editor.UserProfileEditFragment;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import standin.api.ApiServer;
import standin.api.ApiState;
import start.TestScreens;

/**
 * The anchor's profile editor, which the app opens for an account whose role is anchor (signed in
 * here with her id and password) from the edit button of her own page: its fields are saved at the
 * server, and leaving it with no name marks the name row and asks before closing. Her work report
 * counts what she got.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorProfileEditorTest {
    /**
     * Created once in servers() and shared by every test; per-test anchors are added in
     * signInAsAnchor and removed in signOut, so one test's account never shows up in the next.
     */
    private static ApiState server;
    /**
     * The true argument has to yield an anchor, because the sign-in waits on
     * SessionManager.isAnchorUser and would time out otherwise.
     */
    private ApiState.Account anchor;
    /**
     * Kept so signOut can destroy the login activity that started the session.
     */
    private ActivityController<MiLoginActivity> signIn;
    /** Her own page, and its intent to the editor, as openEditor left them. */
    private MiUserDetailActivity detail;
    /**
     * Robolectric does not route results on its own, so tests pass the editor's result intent back
     * to detail with receiveResult, using this same intent.
     */
    private Intent editing;

    /**
     * Runs once per class, so the server and the chat it keeps stay up across tests; only the
     * accounts change per test.
     */
    @BeforeClass
    public static void servers() throws Exception {
        server = TestScreens.serversKeepingChat();
    }

    @Before
    public void signInAsAnchor() throws Exception {
        // A new account for every test, so a password or a profile edit from one test never
        // carries into another.
        anchor = server.newAccount(true);
        anchor.password = "anchor-password";
        signIn = Robolectric.buildActivity(MiLoginActivity.class).setup();
        MiLoginActivity login = signIn.get();
        // The label opens the account-login dialog, a fragment that is added asynchronously, so it
        // is waited for by tag before its fields are used.
        login.binding.labelText.performClick();
        View form = TestScreens.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog")).getView();
        ((EditText) form.findViewById(R.id.et_id)).setText(anchor.id);
        ((EditText) form.findViewById(R.id.et_password)).setText("anchor-password");
        // Login finishes asynchronously; waiting on the anchor flag makes sure the session has the
        // anchor role before any test body runs.
        form.findViewById(R.id.view_login).performClick();
        TestScreens.waitFor(SessionManager::isAnchorUser);
    }

    @After
    public void signOut() {
        signIn.destroy();
        // Removing the account by jid stops the shared server from piling up anchors over the run.
        server.accounts.remove(anchor.jid);
        TestScreens.signOut();
        ClientInfoCache.get().getFileMD5(); // read under this test's app (see GameCenterTest)
    }

    /** The editor as the anchor reaches it: her own page's edit button; gives its page, loaded. */
    private UserProfileEditFragment openEditor() throws Exception {
        // Builds her page directly, with her jid and the source extra, rather than reaching it
        // through the mine page.
        detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent().putExtra("jid", anchor.jid).putExtra("source", "me_profile")).setup().get();
        UserDetailFragment own = (UserDetailFragment) detail.currentFragment;
        // The binding is not there yet when setup returns, so the lookup gives null until it
        // exists and waitFor keeps retrying.
        View edit = TestScreens.waitFor(() -> own.binding == null ? null : own.binding.toolbar.findViewById(R.id.iv_confirm));
        // The click listener is attached after the view exists, so a click made before the
        // listener would do nothing.
        TestScreens.waitFor(edit::hasOnClickListeners);
        edit.performClick();
        // The edit button starts the editor for result; the intent is only recorded, then used to
        // build the editor and later to route its result back.
        editing = shadowOf(detail).getNextStartedActivityForResult().intent;
        MiUserEditActivity editor = Robolectric.buildActivity(MiUserEditActivity.class, editing).setup().get();
        UserProfileEditFragment page = (UserProfileEditFragment) editor.currentFragment;
        // page.profile is filled asynchronously, so callers read and edit it only once it is
        // non-null.
        TestScreens.waitFor(() -> page.profile);
        return page;
    }

    @Test
    public void theEditorsFieldsAreSavedAtTheServer() throws Exception {
        UserProfileEditFragment page = openEditor();
        MiUserEditActivity edit = (MiUserEditActivity) page.getActivity();
        UserProfile profile = page.profile;
        // name, about, talent and welcome: the text editor
        View[] rows = {page.binding.userItem5, page.binding.userItem1, page.binding.userItem6, page.binding.hintItem};
        String[] texts = {"Anna", "About me", "Singing", "Hi there"};
        // Each row is edited in turn, and the loop waits until the typed text appears in one of
        // the four profile fields, so the next edit starts only after the previous one reached the
        // profile.
        for (int i = 0; i < rows.length; i++) {
            // A fresh local for each pass, because the lambda below cannot capture the changing
            // loop index.
            String typed = texts[i];
            editText(edit, rows[i], typed);
            TestScreens.waitFor(() -> List.of(profile.getName(), profile.getAbout(), profile.getTalent(), profile.getWelcome()).contains(typed));
        }
        // the album: a photo from the album, cropped (the crop writes the file) and uploaded (before the
        // country, whose privacy save, whenever it answers, closes the progress dialog the upload shows)
        ((ViewGroup) page.binding.albumView.findViewById(R.id.fbl)).getChildAt(0).performClick();
        choosePhotoFromAlbum(edit, () -> page.cameraFile);
        // Returns null while the album view is empty so that waitFor keeps polling; the list is
        // kept to compare with the albums read back from the server.
        List<String> photos = TestScreens.waitFor(() -> page.binding.albumView.isEmpty() ? null : page.binding.albumView.getDataList());

        // Passes the gender, birthday and country rows, then the country's name and code; the
        // final assertion expects this helper to leave gender 2, birthday 2000-05-06 and code IN.
        pickGenderBirthdayAndCountry(edit, profile, page.binding.userItem4, page.binding.userItem2,
                page.binding.userItem3, "India", "IN");

        // hidden from chosen cities: a city of a region, picked in the region's own list
        tap(page.binding.genderGroup, edit.getString(R.string.hide_in_cities));
        // Add city starts the region list for result; each screen below it is built by hand from
        // the intent it was started with.
        tap(page.binding.genderGroup, edit.getString(R.string.add_city));
        Intent regions = shadowOf(edit).getNextStartedActivityForResult().intent;
        MiSelectCitiesActivity cities = Robolectric.buildActivity(MiSelectCitiesActivity.class, regions).setup().get();
        tap(cities.getWindow().getDecorView(), "Maharashtra");
        Intent region = shadowOf(cities).getNextStartedActivityForResult().intent;
        MiSelectCityActivity city = Robolectric.buildActivity(MiSelectCityActivity.class, region).setup().get();
        tap(city.getWindow().getDecorView(), "Mumbai");
        // Results travel by hand from the innermost screen outward: first the city's result goes
        // to the region list, using the intent that started it.
        shadowOf(cities).receiveResult(region, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        // Confirm comes after receiveResult so that the picked city is already in the list when
        // the region list sets its own result for the editor.
        cities.mBinding.toolbar.confirmView.performClick();
        shadowOf(edit).receiveResult(regions, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        // read back by a new editor from the server
        UserProfileEditFragment again = openEditor();
        UserProfile saved = again.profile;
        // The hidden cities fill in after the profile, so they are polled on their own until the
        // list is non-empty.
        List<String> hidden = TestScreens.waitFor(() -> again.binding.genderGroup.getCities().isEmpty() ? null : again.binding.genderGroup.getCities());
        // List.of compares element by element, so this single assertion checks every saved field
        // in a fixed order.
        assertEquals(List.of("Anna", "About me", "Singing", "Hi there", 2, "2000-05-06", "IN", List.of("Mumbai"), photos),
                List.of(saved.getName(), saved.getAbout(), saved.getTalent(), saved.getWelcome(), saved.getGender(),
                        saved.getBirthday().toFormatedString(), saved.getCountryCode(), hidden, saved.getAlbums()));
        // her chat profile, which her mine page and the users' chats show, is the one she saved
        assertEquals("Anna", androidx.activity.n_2.w().loadUserFromJid(anchor.jid).getName());
    }

    /** A name saved in the editor shows on her own page, which opened it, once she leaves the editor. */
    @Test
    public void herPageShowsTheNameSavedInTheEditor() throws Exception {
        UserProfileEditFragment page = openEditor();
        MiUserEditActivity edit = (MiUserEditActivity) page.getActivity();
        // Saving the name sets the editor's result to RESULT_OK; the wait below depends on that
        // before the editor is finished.
        editText(edit, page.binding.userItem5, "Anna Star");
        TestScreens.waitFor(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);
        edit.finish();
        // Finishing alone delivers nothing under Robolectric, so the result goes to her page with
        // the intent recorded by openEditor.
        shadowOf(detail).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The page applies the name asynchronously, so the whole view tree is polled for the text.
        TestScreens.waitFor(() -> shows(detail.getWindow().getDecorView(), "Anna Star"));
    }

    /** Her work report (the mine page's work row) counts a gift a user sent her over the chat server. */
    @Test
    public void herWorkReportCountsTheGiftsSheGot() throws Exception {
        // The gift is sent and paid before the report opens, so the report's count already
        // includes it.
        giftFromAFan("work-report-fan");
        // the app's connection is hers: the previous test's anchor may still be connected, and a report asked over
        // that connection is lost when hers replaces it
        TestScreens.waitFor(() -> XMPPManager.shared().isConnectedAndAuthenticated()
                && XMPPManager.shared().getConnection().getUser().asEntityBareJidString().equals(anchor.jid));
        // The report is built only after the connection check, so its request goes out over her
        // connection.
        View report = Robolectric.buildActivity(MiWorkReportActivity.class).setup().get().getWindow().getDecorView();
        // Both must show at once: the gift label and the 50 coins sent by giftFromAFan.
        TestScreens.waitFor(() -> shows(report, "Gift coins") && shows(report, "50"));
    }

    /** Her Recent payers screen lists the fan who sent her a gift over the chat server, with its coins. */
    @Test
    public void herRecentPayersListTheFanWhoSentAGift() throws Exception {
        String fan = giftFromAFan("recent-payer-fan");
        TestScreens.waitFor(() -> XMPPManager.shared().isConnectedAndAuthenticated()
                && XMPPManager.shared().getConnection().getUser().asEntityBareJidString().equals(anchor.jid));
        View payers = Robolectric.buildActivity(MiRecentPayUserActivity.class).setup().get().getWindow().getDecorView();
        // The fan's shown name is read from the server's vcard for that jid, which the fan's login
        // created.
        TestScreens.waitFor(() -> shows(payers, server.account(fan).vcard.nickName) && shows(payers, "50"));
    }

    /** A user (signed in by this open id) sends her a gift of 50 coins over the chat server; gives its jid once paid. */
    private String giftFromAFan(String openId) throws Exception {
        // Logging in by open id through the app's own API client gives the fan a jid and a token
        // for the chat server.
        VCProto.LoginRequest request = new VCProto.LoginRequest();
        request.openId = openId;
        VCProto.UserInfo fan = ApiRepository.getApi().requestLogin(ApiServer.start().url("login"), request).blockingFirst().userInfo;
        // Exactly the gift price, so a balance of zero below means the server charged the gift
        // once.
        server.account(fan.jid).gems = 50;
        XMPPManager client = new XMPPManager();
        // The chat login takes the part of the jid before the @ and the token from the API login.
        client.login(fan.jid.substring(0, fan.jid.indexOf('@')), fan.vcToken);
        // A chat message to her bare jid carrying the extras element with the type and the gift
        // price; the server charging the fan shows it was taken as a gift.
        client.getConnection().sendStanza(client.getConnection().getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom(anchor.jid)).ofType(Message.Type.chat)
                .addExtension(StandardExtensionElement.builder("extras", "vshow:message")
                        .addElement("type", "13").addElement("gift-price", "50").build()).build());
        // The stanza is sent asynchronously; the fan's coins reaching zero is the sign the server
        // has handled it.
        TestScreens.waitFor(() -> server.account(fan.jid).gems == 0);
        // Disconnects the fan's separate client so that only her connection is left.
        client.logout();
        return fan.jid;
    }

    /** Her mine page's Manager messages row opens the chat with the manager her work info names. */
    @Test
    public void herManagerRowOpensTheChatWithHerManager() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // The manager jid arrives with her session data after home starts, and an empty value
        // counts as not yet loaded.
        String manager = TestScreens.waitFor(() -> SessionManager.getInstance().getManagerJid().isEmpty() ? null
                : SessionManager.getInstance().getManagerJid());
        home.findViewById(R.id.menu_item_mine).performClick();
        // The mine fragment is taken only once currentManager is set, because the row has nothing
        // to open before that.
        MineFragment mine = TestScreens.waitFor(() -> (MineFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment && ((MineFragment) page).currentManager != null).findFirst().orElse(null));
        mine.binding.messageItem.performClick();
        // The row starts the chat with the target jid as an extra, and that jid must be the one
        // the session holds.
        assertEquals(manager, shadowOf(home).getNextStartedActivity().getStringExtra("TARGET_JID"));
        // Confirms that the jid names the server account whose vcard nickname is Manager.
        assertEquals("Manager", server.account(manager).vcard.nickName);
    }

    /** Her Status row's switch puts her online at the server and for the app's call gate: a call to her then rings. */
    @Test
    public void herStatusSwitchPutsHerOnlineSoACallRingsHer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        home.findViewById(R.id.menu_item_mine).performClick();
        View status = TestScreens.waitFor(() -> home.findViewById(R.id.siv));
        TextView word = status.findViewById(R.id.tv_left);
        // A new session starts offline.
        assertEquals(app.getString(R.string.status_offline), word.getText().toString());
        status.findViewById(R.id.iv_right).performClick();
        TestScreens.waitFor(() -> word.getText().toString().equals(app.getString(R.string.status_online)));
        // The switch must reach the server: the account's status is 1 once the row reads online.
        assertEquals(1, server.account(anchor.jid).status);

        // Empties the call list and the recorded starts, so the next started activity can only
        // come from this broadcast.
        XMPPCallManager.shared().mCallList.clear();
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("com.galtavik.rtc_action_callin").putExtra("call_sid", "status-call"));
        // Broadcast receivers run on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The call rings her by opening the live activity.
        assertEquals(MiLiveActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The reward rule of her messages names the incomes of the four levels main info gives. */
    @Test
    public void theRewardRuleNamesTheIncomesOfTheFourLevels() throws Exception {
        // The dialog reads the levels from main info, so main info must be loaded first.
        TestScreens.waitFor(() -> SessionManager.getInstance().getMainInfo());
        FragmentActivity screen = Robolectric.buildActivity(MiSettingActivity.class).setup().get();
        // The settings screen only hosts the dialog; any FragmentActivity would do.
        new RewardSmsRuleDialog().show(screen.getSupportFragmentManager(), "RewardSmsRuleDialog");
        // The latest dialog stays null until the fragment creates its dialog, hence the null check
        // inside the wait.
        TestScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reward for each message: 2, 4, 6 or 8 coins"));
    }

    /** Her Me page's Status row shows her work info, as the API stand-in's main info gives it. */
    @Test
    public void herStatusRowShowsHerWorkInfo() throws Exception {
        // first_tab_index 4 opens home on her Me page.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent().putExtra("first_tab_index", 4)).setup().get();
        MineFragment mine = TestScreens.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment && ((MineFragment) page).userProfile != null).map(page -> (MineFragment) page).findFirst().orElse(null));
        // Work info built here is passed straight to updateAgeInfo, replacing what the server
        // sent, so the dialog shows this agency name.
        VCProto.MainInfoResponse info = new VCProto.MainInfoResponse();
        info.workInfo = new VCProto.WorkInfo();
        info.workInfo.belongTo = "Star Agency";
        mine.updateAgeInfo(info);
        mine.binding.statusItem.performClick();
        // Clicking the row shows the dialog at once, so no wait is needed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Star Agency"));
    }

    /** Her work info offers Confirm until she confirms it, then OK alone. */
    @Test
    public void herConfirmedWorkInfoOffersOkInsteadOfConfirm() throws Exception {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent().putExtra("first_tab_index", 4)).setup().get();
        MineFragment mine = TestScreens.waitFor(() -> home.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment && ((MineFragment) page).workInfo != null).map(page -> (MineFragment) page).findFirst().orElse(null));
        mine.binding.statusItem.performClick();
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Before she confirms, the dialog offers the Something is wrong choice and no OK.
        assertTrue(shows(info, "Something is wrong") && !shows(info, "OK"));
        tap(info, "Confirm");
        // hasConfirm is set only after the confirm request returns; mapping false to null keeps
        // waitFor polling until then.
        TestScreens.waitFor(() -> mine.workInfo.hasConfirm ? true : null);
        // A fresh click builds a new dialog from the updated workInfo.
        mine.binding.statusItem.performClick();
        info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(info, "OK") && !shows(info, "Confirm") && !shows(info, "Something is wrong"));
    }

    /** Home opened on her Me page once main info has come (as a second start of home finds it) shows her. */
    @Test
    public void homeOpenedOnHerMePageAfterMainInfoShowsHer() throws Exception {
        // Main info is loaded first, so home is built with it already present.
        TestScreens.waitFor(() -> SessionManager.getInstance().getMainInfo());
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent().putExtra("first_tab_index", 4)).setup().get();
        // Her page shows her as ID: followed by her account id.
        TestScreens.waitFor(() -> shows(home.getWindow().getDecorView(), "ID:" + anchor.id));
    }

    @Test
    public void leavingWithAnEmptyNameMarksItAndAsksFirst() throws Exception {
        // Built with no extras; the new anchor has set no name, so the loaded profile's name is
        // empty.
        ActivityController<MiUserEditActivity> editor = Robolectric.buildActivity(MiUserEditActivity.class).setup();
        MiUserEditActivity edit = editor.get();
        UserProfileEditFragment page = (UserProfileEditFragment) edit.currentFragment;
        TestScreens.waitFor(() -> page.profile);
        // Back with an empty name keeps the activity open, shows a dialog asking first and turns
        // the name label to the accent color.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView name = page.binding.userItem5.findViewById(R.id.tv_left);
        assertEquals(edit.getColor(R.color.colorAccent), name.getCurrentTextColor());
        // This editor is built outside openEditor and torn down here, dialog first.
        ShadowDialog.getLatestDialog().dismiss();
        editor.destroy();
    }
}
