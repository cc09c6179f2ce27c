/*
 * Robolectric tests that drive the mine screens through their real activities and fragments.
 * Before each test a visitor is signed in, and after it the session is logged out, all against one
 * ApiState server built once for the class. Each test builds an activity, clicks its views and
 * catches the intent it starts with shadowOf. It then builds the next activity from that intent,
 * and hands results back with receiveResult, so the screens chain as on a device. Results that
 * arrive later are awaited with TestScreens.waitFor, and checks read either the view tree, through
 * find and shows, or the server's records. Tests that change shared server state (follows, blocks,
 * tycoon) undo it in finally blocks, so later tests meet the same server.
 */
package com.galtavik.happy.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.live.MiVideoPhotoActivity;
import com.galtavik.happy.module.live.fragment.AnchorVideoFragment;
import com.galtavik.happy.module.home.NewHomeActivityTest;
import com.galtavik.happy.module.login.MiLoginActivity;
import com.galtavik.happy.module.mine.edit.MiTextEditActivity;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.module.setting.MiBlackListActivity;
import com.galtavik.happy.module.setting.MiSettingActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.SessionManager;
import co.weldania.core.dao.User;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import app.databinding.ProfileEditBinding2;
import app.editor.UserEditFragment;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.module.mine.edit.MiSelectCountryActivity;
import core.UserCache;
import io.reactivex.plugins.RxJavaPlugins;
import standin.api.ApiState;

import start.TestScreens;

/**
 * The mine part's jobs as the app runs them: a visitor signed in through the splash against the
 * stand-ins opens the mine tab, edits the name and the other fields of the profile, looks at whom it
 * follows, at an anchor's page (and reports her) and at the top fans, and signs out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Application context used to build intents and resolve resource strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static and built once, so every test shares it; a change made to one of its accounts lasts
     * into later tests unless it is reset.
     */
    private static ApiState server;
    private Intent home;
    /**
     * The server's record for the jid the current session signed in with.
     */
    private ApiState.Account me;

    /** The stand-ins as this sandbox sees them. */
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test, so the server state is shared by the whole class.
        server = TestScreens.serversKeepingChat();
    }

    @Before
    public void signIn() throws Exception {
        // Must run before the lookup below, because getCurrentJid reads the session this sign-in
        // creates.
        home = TestScreens.signInAsVisitor("mine-device");
        me = server.account(SessionManager.getCurrentJid());
    }

    @After
    public void signOut() {
        // Logs out after every test, so the next @Before starts a fresh visitor session.
        SessionManager.getInstance().logout();
    }

    @Test
    public void mineTabShowsTheSignedInUser() throws Exception {
        // The extra selects tab index 4, which the test treats as the mine tab.
        Activity activity = Robolectric.buildActivity(NewHomeActivity.class,
                home.putExtra("first_tab_index", 4)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The header shows the formatted user id only once the profile has loaded, so the check
        // waits for it rather than asserting at once.
        TestScreens.waitFor(() -> shows(root, app.getString(R.string.user_id, me.id)));

        // my information: the own page, whose toolbar button is the edit action
        MineFragment2 mine = null;
        // Scans every attached fragment; the loop keeps the last MineFragment2 it meets and leaves
        // mine unchanged for other fragments.
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            mine = page instanceof MineFragment2 ? (MineFragment2) page : mine;
        }
        mine.openUserInfo();
        // Robolectric records the start rather than launching it, so the detail activity is built
        // by hand from the captured intent.
        Intent own = shadowOf(activity).getNextStartedActivity();
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class, own).setup().get();
        UserDetailFragment page = (UserDetailFragment) detail.currentFragment;
        // The binding is null until the fragment's view exists; the lambda returns null until
        // then, so waitFor keeps polling.
        View edit = TestScreens.waitFor(() -> page.binding == null ? null : page.binding.toolbar.findViewById(R.id.iv_confirm));
        // The listener is attached later than the view, so clicking before it exists would do
        // nothing.
        TestScreens.waitFor(edit::hasOnClickListeners);
        edit.performClick();
        // the server's visitor (role 3) is asked to sign in before editing (the visitor dialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The presence of tv_confirm tells this dialog apart from other dialogs that might be
        // latest.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
    }

    /** The mine tab's header names the user as the server knows it (the sign-in on a new device keeps the name). */
    @Test
    public void mineTabNamesTheUserAsTheServerKnowsIt() throws Exception {
        // The same mine-tab launch as above, reduced to the decor view that the header check
        // searches.
        View root = Robolectric.buildActivity(NewHomeActivity.class, home.putExtra("first_tab_index", 4)).setup().get()
                .getWindow().getDecorView();
        TestScreens.waitFor(() -> shows(root, me.vcard.nickName));
    }

    @Test
    public void editedNameIsSavedAndShown() throws Exception {
        MiUserEditActivity edit = Robolectric.buildActivity(MiUserEditActivity.class,
                new Intent(app, MiUserEditActivity.class)).setup().get();
        UserEditFragment fragment = (UserEditFragment) edit.currentFragment;
        // Waits until the fragment has loaded its profile; the clicks below depend on it.
        TestScreens.waitFor(() -> fragment.profile);
        fragment.binding.userItem5.performClick();
        // The row starts the editor for a result, which is why the ForResult variant holds its
        // intent.
        Intent editIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        MiTextEditActivity text = Robolectric.buildActivity(MiTextEditActivity.class, editIntent).setup().get();
        // The padded input, checked below as plain "Renamed", shows that the saved name is
        // trimmed.
        text.mBinding.editText.setText("  Renamed  ");
        text.mBinding.toolbar.confirmView.performClick();
        assertTrue(text.isFinishing());
        // Delivers the editor's result intent to the edit activity, as its onActivityResult would
        // receive it on a device.
        shadowOf(edit).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        TestScreens.waitFor(() -> "Renamed".equals(fragment.profile.getName()));
        assertTrue(shows(edit.getWindow().getDecorView(), "Renamed"));
        // Checks the name as loadUserFromJid returns it, not just the fragment's copy.
        assertEquals("Renamed", androidx.activity.n_2.w().loadUserFromJid(me.jid).getName());
    }

    @Test
    public void theEditorsOtherFieldsAreSavedAtTheServer() throws Exception {
        MiUserEditActivity edit = Robolectric.buildActivity(MiUserEditActivity.class,
                new Intent(app, MiUserEditActivity.class)).setup().get();
        UserEditFragment fragment = (UserEditFragment) edit.currentFragment;
        // Kept as a reference, since the checks below read this same object as the fragment
        // updates it.
        UserProfile profile = TestScreens.waitFor(() -> fragment.profile);
        // about, talent and welcome: the text editor, as the name
        View[] rows = {fragment.binding.userItem1, fragment.binding.userItem6, fragment.binding.hintItem};
        String[] texts = {"About me", "Singing", "Hi there"};
        // Each row feeds a different field, so the wait below passes once any of the three fields
        // equals the text just typed.
        for (int i = 0; i < rows.length; i++) {
            String typed = texts[i];
            editText(edit, rows[i], typed);
            TestScreens.waitFor(() -> Arrays.asList(profile.getAbout(), profile.getTalent(), profile.getWelcome()).contains(typed));
        }
        // Brazil is picked by its shown name, and BR is the code the profile is expected to store.
        pickGenderBirthdayAndCountry(edit, profile, fragment.binding.userItem4, fragment.binding.userItem2,
                fragment.binding.userItem3, "Brazil", "BR");

        // the avatar: a photo from the album, cropped (the crop writes the file) and uploaded in place of the server's
        String before = profile.getAvatarUrl();
        ((ProfileEditBinding2) fragment.binding).contentLayout.performClick();
        // A supplier because the fragment names photoFile only after the album answers, so the
        // file must be read lazily.
        choosePhotoFromAlbum(edit, () -> fragment.photoFile);
        // Waits for a non-null avatar URL that differs from the one before the upload, then
        // returns it for the final comparison.
        String avatar = TestScreens.waitFor(() -> profile.getAvatarUrl() == null || profile.getAvatarUrl().equals(before) ? null : profile.getAvatarUrl());

        // read back from the server's vCard, the local copy forgotten
        UserCache.userFor(me.jid).setMetaMap(new HashMap<>());
        UserProfile saved = UserProfile.convert(androidx.activity.n_2.w().loadUserFromJid(me.jid));
        // Gender 2 is female, as the gender wait in pickGenderBirthdayAndCountry expects. The date
        // comes from updateDate(2000, 4, 6), where month 4 counts from zero and so means May.
        assertEquals(List.of("About me", "Singing", "Hi there", 2, "2000-05-06", "BR", avatar),
                List.of(saved.getAbout(), saved.getTalent(), saved.getWelcome(), saved.getGender(),
                        saved.getBirthday().toFormatedString(), saved.getCountryCode(), saved.getAvatarUrl()));
    }

    @Test
    public void aReportFromAnotherUsersPageIsRecordedAtTheServer() throws Exception {
        // Takes the first account the server's map yields as the user to report.
        ApiState.Account alice = server.accounts.values().iterator().next();
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent(app, MiUserDetailActivity.class).putExtra("jid", alice.jid).putExtra("source", "home")).setup().get();
        UserDetailFragment page = (UserDetailFragment) detail.currentFragment;
        View report = TestScreens.waitFor(() -> page.binding == null ? null : page.binding.toolbar.findViewById(R.id.iv_confirm));
        TestScreens.waitFor(report::hasOnClickListeners);
        report.performClick();
        ReportDialogFragment dialog = (ReportDialogFragment) TestScreens.waitFor(
                () -> detail.getSupportFragmentManager().findFragmentByTag("ReportFragment"));
        // Chooses the row at index 2, which shows in the record as "reason 2".
        dialog.reasonRows[2].performClick();
        dialog.binding.textView3.performClick();
        // The server logs the report as "<reporter> report report <reported> reason <n>", and the
        // wait matches that exact line.
        TestScreens.waitFor(() -> server.chat.records().contains(me.jid + " report report " + alice.jid + " reason 2"));
        // The dialog removes itself once the report succeeds.
        TestScreens.waitFor(() -> !dialog.isAdded());
    }

    @Test
    public void settingsSignOutGoesToSignIn() throws Exception {
        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class,
                new Intent(app, MiSettingActivity.class)).setup().get();
        // The View argument is unused by the path this test takes, so null is passed.
        settings.logOut(null);
        // Runs the pending main-thread work so the confirm dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View yes = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes);
        yes.performClick();
        Intent next = TestScreens.waitFor(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(MiLoginActivity.class.getName(), next.getComponent().getClassName());
        // After logout the session holds no user info.
        assertEquals(null, SessionManager.getInstance().getUserInfo());
    }

    @Test
    public void followingIsCountedListedAndAnEmptyFollowerListSaysSo() throws Exception {
        ApiState.Account alice = server.accounts.values().iterator().next();
        // With followed false the call follows jid; the finally block reverses it.
        follow(false, alice.jid);
        try {
            Activity activity = Robolectric.buildActivity(NewHomeActivity.class,
                    home.putExtra("first_tab_index", 4)).setup().get();
            TextView following = activity.findViewById(R.id.tv_following);
            // The count reads "1" only if the visitor followed no one before this test.
            TestScreens.waitFor(() -> "1".equals(following.getText().toString()));
            // the count opens the list, whose row shows her
            following.performClick();
            Activity list = Robolectric.buildActivity(MiFollowingActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            TestScreens.waitFor(() -> shows(list.getWindow().getDecorView(), alice.vcard.nickName));
            // The count extra of "0" makes the follower list take its empty path.
            MiFollowerActivity followers = Robolectric.buildActivity(MiFollowerActivity.class,
                    new Intent(app, MiFollowerActivity.class).putExtra("count", "0")).setup().get();
            TestScreens.waitFor(() -> shows(followers.getWindow().getDecorView(), app.getString(R.string.follower_empty_tips)));
        } finally {
            // Unfollows even when an assertion fails, so other tests see the server unchanged.
            follow(true, alice.jid);
        }
    }

    @Test
    public void aFollowedPersonsRowOpensHerProfile() throws Exception {
        ApiState.Account alice = server.accounts.values().iterator().next();
        follow(false, alice.jid);
        try {
            Activity list = Robolectric.buildActivity(MiFollowingActivity.class,
                    new Intent(app, MiFollowingActivity.class)).setup().get();
            // tap climbs from the name text to the row that holds the click listener.
            tap(list.getWindow().getDecorView(), alice.vcard.nickName);
            Intent profile = shadowOf(list).getNextStartedActivity();
            assertEquals(MiUserDetailActivity.class.getName(), profile.getComponent().getClassName());
            // The row passes the followed user's jid to the detail page.
            assertEquals(alice.jid, profile.getStringExtra("jid"));
        } finally {
            follow(true, alice.jid);
        }
    }

    @Test
    public void anotherUsersDetailShowsThem() throws Exception {
        // an anchor of India (who saved no vCard: the server's card stands for it), as the ranking opens her page
        ApiState.Account bella = server.accounts.values().stream().filter(a -> "IN".equals(a.vcard.countryCode)).findFirst().get();
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent(app, MiUserDetailActivity.class).putExtra("jid", bella.jid)
                        .putExtra("source", "charm_rank").putExtra("price", bella.videoPrice)).setup().get();
        View root = detail.getWindow().getDecorView();
        TestScreens.waitFor(() -> shows(root, app.getString(R.string.user_id, bella.id)));
        assertTrue(shows(root, app.getString(R.string.video_chat_price, String.valueOf(bella.videoPrice))));
        // The expected text is what androidx.appcompat.app.g0_2.j gives for "IN", the same call
        // the page's text is compared against.
        TestScreens.waitFor(() -> shows(root, androidx.appcompat.app.g0_2.j("IN")));
    }

    /** An anchor's banner opens her video and her album pictures, one page each, and the video plays. */
    @Test
    public void anAnchorsBannerOpensHerVideoAndPhotos() throws Exception {
        ApiState.Account alice = server.accounts.values().iterator().next();
        MiUserDetailActivity detail = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent(app, MiUserDetailActivity.class).putExtra("jid", alice.jid).putExtra("source", "charm_rank")).setup().get();
        // The photo view may not take taps itself, so the loop below climbs to its first clickable
        // ancestor.
        View page = TestScreens.waitFor(() -> detail.findViewById(R.id.iv_photo));
        while (!page.isClickable()) page = (View) page.getParent();
        page.performClick();
        MiVideoPhotoActivity photos = Robolectric.buildActivity(MiVideoPhotoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // One video page plus one per album picture; with 3 album pictures, for example, this
        // expects 4 pages.
        assertEquals(1 + alice.vcard.albums.length, photos.pages.size());
        AnchorVideoFragment video = (AnchorVideoFragment) photos.pages.get(0);
        // Waits until the video fragment reports that its video has started.
        TestScreens.waitFor(() -> video.videoStarted); // the player is ready: its cover and loading wheel go
    }

    /** Follows jid, or unfollows it when followed, as the app's follow button does, and waits. */
    private static void follow(boolean followed, String jid) throws Exception {
        // A one-element array, because the anonymous callback can set an element but not a local
        // variable.
        boolean[] done = {false};
        ApiHelper.requestFollow(followed, null, jid, new ApiCallback<Void>() {
            public void onSuccess(Void data) { done[0] = true; }
            // A failure leaves done false, so it shows up only as the wait below not ending.
            public void onFail(String msg) { }
        });
        TestScreens.waitFor(() -> done[0]);
    }

    @Test
    public void topFansRankTheGivers() throws Exception {
        // Sets the server account's tycoon value, which the fans list should show as 50 with the
        // user ranked 1.
        me.tycoon = 50;
        ActivityController<MiTopFansActivity> fans = Robolectric.buildActivity(MiTopFansActivity.class,
                new Intent(app, MiTopFansActivity.class)).setup();
        View root = fans.get().getWindow().getDecorView();
        try {
            TestScreens.waitFor(() -> shows(root, "50"));
            assertTrue(shows(root, "1"));
        } finally {
            // Reset in finally, since the account object is shared with later tests.
            me.tycoon = 0;
            // closed: the list's next page, asked once the first shows, would else be laid out in the next test
            fans.destroy();
        }
    }

    @Test
    public void aUserBlockedThroughTheAppIsInTheBlockListAndItsUnblockRemovesHer() throws Exception {
        ApiState.Account alice = server.accounts.values().iterator().next();
        // Blocks through NewHomeActivityTest's helper before the settings open.
        NewHomeActivityTest.block(alice.jid, true);
        try {
            MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class,
                    new Intent(app, MiSettingActivity.class)).setup().get();
            // Idles the looper so the settings list lays out its rows before row 1 is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Row 1 of the settings list opens the block list.
            settings.binding.settingRv.findViewHolderForAdapterPosition(1).itemView.performClick();
            MiBlackListActivity list = Robolectric.buildActivity(MiBlackListActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            // Once her jid is in the adapter, the first name view found is clicked; with only her
            // blocked, that row is hers.
            TestScreens.waitFor(() -> lists(list, alice.jid) ? (View) list.findViewById(R.id.name_view) : null).performClick();
            // The dialog's secondary button confirms the unblock.
            list.unblockDialog.binding.secondaryText.performClick();
            TestScreens.waitFor(() -> !lists(list, alice.jid));
            // Checks the server's view through ApiHelper as well as the list's own rows.
            assertFalse(ApiHelper.isBlocked(alice.jid));
        } finally {
            // Unblocks only when she is still blocked, so a passing test does not unblock her
            // twice.
            if (ApiHelper.isBlocked(alice.jid)) NewHomeActivityTest.block(alice.jid, false);
        }
    }

    /** Whether the block list's rows hold the user of jid. */
    private static boolean lists(MiBlackListActivity list, String jid) {
        // The adapter's items can be null before the first load, hence the null check below.
        List<Object> users = list.binding.recyclerView.getAdapter().items;
        // Each item is cast to User and matched on its entity id.
        return users != null && users.stream().anyMatch(user -> jid.equals(((User) user).getEntityID()));
    }

    /** Whether a shown text view under view holds text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The shown text view under view that holds text, or null. */
    static View find(View view, String text) {
        // Anything not VISIBLE is skipped together with its whole subtree, so text under a hidden
        // or gone parent never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly; a label that merely contains text does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Searches depth-first in child order and returns the first match, so when texts repeat,
        // the earliest one in the tree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text shown under root, as a person does: the first view round it that takes a tap. */
    /** Types a text in the text editor that a profile row opens, and hands the editor's result back. */
    public static void editText(Activity edit, View row, String typed) {
        row.performClick();
        // The row opens the editor for a result; its intent both builds the editor and returns the
        // result.
        Intent editIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        MiTextEditActivity text = Robolectric.buildActivity(MiTextEditActivity.class, editIntent).setup().get();
        text.mBinding.editText.setText(typed);
        text.mBinding.toolbar.confirmView.performClick();
        // The result goes back to the activity that started the editor, and the fragment then
        // updates its profile.
        shadowOf(edit).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(text).getResultIntent());
    }

    /** Female, 2000-05-06 and the country named, each through its row's own picker, each kept in the profile. */
    public static void pickGenderBirthdayAndCountry(Activity edit, UserProfile profile, View gender, View birthday,
            View country, String countryName, String countryCode) throws Exception {
        gender.performClick();
        // The gender row opens a dialog, and the option is chosen by its shown label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.female));
        TestScreens.waitFor(() -> profile.getGender() == 2);

        birthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero here, so 4 sets May, giving 2000-05-06.
        picker.updateDate(2000, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a non-null birthday, meaning the pick reached the profile.
        TestScreens.waitFor(() -> profile.getBirthday());

        country.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        MiSelectCountryActivity countries = Robolectric.buildActivity(MiSelectCountryActivity.class, pick).setup().get();
        tap(countries.getWindow().getDecorView(), countryName);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        // Waits until the profile stores the expected code, e.g. BR for Brazil.
        TestScreens.waitFor(() -> countryCode.equals(profile.getCountryCode()));
    }

    /**
     * In the photo options shown: a photo from the album, cropped (the crop writes the file the editor names once the
     * album answers); the upload's work waits until the main thread has drawn its progress dialog, as on a phone.
     */
    public static void choosePhotoFromAlbum(Activity edit, Supplier<File> cropped) throws Exception {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose from album");
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Answers the album with a content URI, after which the editor starts the crop.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The crop activity never runs, so the test writes the file itself; three bytes are enough
        // for the upload to find a file.
        Files.write(cropped.get().toPath(), new byte[] {1, 2, 3});
        CompletableFuture<Void> drawn = new CompletableFuture<>();
        // Wraps every Rx task scheduled from now on; off the main thread the task first waits on
        // drawn, while main-thread tasks run at once.
        RxJavaPlugins.setScheduleHandler(work -> () -> {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                drawn.join();
            }
            work.run();
        });
        // The crop result starts the upload; its background work now blocks until drawn completes.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Removes the wrapper, so only work scheduled while the result was handled waits.
        RxJavaPlugins.setScheduleHandler(null);
        // Lets the main thread run for 100 ms, time to show the progress dialog while the upload
        // is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Releases the held background work, so the upload finishes after the dialog has appeared.
        drawn.complete(null);
    }

    /**
     * Taps the text shown under root, as a person does: it waits for find to locate the text, then
     * clicks the first ancestor, starting from that view, that has a click listener.
     */
    public static void tap(View root, String text) throws Exception {
        View view = TestScreens.waitFor(() -> find(root, text));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
