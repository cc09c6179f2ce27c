/*
 * Drives the home screen after a visitor sign-in and compares what its tabs show with the accounts
 * held in ApiServer.start().state. Most tests open home through signInAndOpenHome, reach the Hot
 * list through hotOf, and poll with TestScreens.waitFor until a result is non-null or true,
 * because lists and profiles fill in from server replies. A test that changes server state (flags,
 * extra anchors, blocks) puts it back in a finally block. openHotCard stores home in the field, so
 * tests that call it read their cards from that same screen afterwards.
 */
package com.galtavik.happy.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.model.DeviceInfoCache;
import com.galtavik.happy.module.discovery.MiDiscoveryFragment;
import com.galtavik.happy.module.display.MiDisplayPictureActivity;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.rank.RankTabsFragment;
import com.galtavik.happy.module.rank.charming.CharmRankTopView;
import com.galtavik.happy.ui.widgets.like.LikeButton;
import androidx.recyclerview.widget.RecyclerView;

import chat.user.ChatUserState;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.AppRegistry;

import standin.api.ApiServer;
import standin.api.ApiState;

import start.TestScreens;

/**
 * Home: a visitor signed in by the splash gets the home screen on its first tab, and
 * the bottom tabs switch its pages; the ranking page lists the anchors the server ranks first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

    /**
     * The API stand-in as this test's class loader sees it, with a chat server of its own behind
     * it (an earlier test may have stopped the one it had).
     */
    @BeforeClass
    public static void startServers() throws Exception {
        TestScreens.servers();
    }

    /**
     * Signed out, and the device's id (kept by DeviceInfoCache) forgotten: before, as an earlier
     * test may have left its user signed in; after, for later tests.
     */
    @Before
    @After
    public void signOut() {
        TestScreens.signOut();
    }

    @Test
    public void theRankTabListsTheServersTopAnchorWhoseRowOpensHerProfile() throws Exception {
        NewHomeActivity home = signInAndOpenHome("home-device");
        // A fresh home starts on the discovery page.
        assertEquals(HomeViewPager.INDEX_DISCOVERY, home.viewPager.getCurrentItem());
        assertTrue(home.viewPager.getCurrentFragment() instanceof MiDiscoveryFragment);

        // The rank menu item moves the pager to INDEX_ACTIVE, where the ranking tabs live.
        home.findViewById(R.id.menu_item_rank).performClick();
        assertEquals(HomeViewPager.INDEX_ACTIVE, home.viewPager.getCurrentItem());
        View rank = ((RankTabsFragment) home.viewPager.getCurrentFragment()).getView();
        // Returning null keeps waitFor polling until the first name view exists and has text,
        // because the ranking arrives from the server.
        TextView name = TestScreens.waitFor(() -> {
            TextView shown = rank.findViewById(R.id.tv_name);
            return shown != null && shown.getText().length() > 0 ? shown : null;
        });

        // Picks the anchor with the most charms; with charms of 50 and 80 the 80 wins, and on a
        // tie the account met first stays because the comparison is strict.
        ApiState.Account top = null;
        for (ApiState.Account account : ApiServer.start().state.accounts.values()) {
            if (account.anchor && (top == null || account.charms > top.charms)) top = account;
        }
        assertEquals(top.vcard.nickName, name.getText().toString());
        assertEquals(String.valueOf(top.charms), ((TextView) rank.findViewById(R.id.tv_charms)).getText().toString());

        // the anchor's row opens her profile
        View row = name;
        while (!(row instanceof CharmRankTopView)) row = (View) row.getParent();
        row.performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(top.jid, profile.getStringExtra("jid"));
    }

    @Test
    public void theHotTabListsTheServersAnchorsAndLeavesOutOneBlockedThroughTheApp() throws Exception {
        NewHomeActivity home = signInAndOpenHome("hot-device");
        MiDiscoveryFragment hot = (MiDiscoveryFragment) home.viewPager.getCurrentFragment();
        // The anchors the Hot list should show: every anchor account except those marked
        // deleteApplied.
        Set<String> anchors = new HashSet<>();
        for (ApiState.Account account : ApiServer.start().state.accounts.values()) {
            if (account.anchor && !account.deleteApplied) anchors.add(account.jid);
        }
        // Compared as sets of jids, so the order the list shows them in does not matter.
        assertEquals(anchors, TestScreens.waitFor(() -> hot.hasItems() ? listed(hot) : null));

        // Any one of the anchors; a HashSet's first element is whichever it yields.
        String blocked = anchors.iterator().next();
        block(blocked, true);
        try {
            hot.refreshList();
            anchors.remove(blocked);
            // Polls until the refreshed list equals the set without the blocked jid.
            TestScreens.waitFor(() -> listed(hot).equals(anchors) ? anchors : null);
        } finally {
            // Unblocks even when the wait fails, so later tests still see that anchor.
            block(blocked, false);
        }
    }

    @Test
    public void aHotCardOpensItsAnchorsProfile() throws Exception {
        MiUserDetailActivity profile = openFirstHotCard("card-device");
        // Uses the home field set by openFirstHotCard; with a predicate that matches everything,
        // item 0 is the card that was tapped.
        ChatUserState card = (ChatUserState) hotOf(home).binding.recyclerView.getAdapter().items.get(0);
        String name = ApiServer.start().state.account(card.entityId).vcard.nickName;
        TextView title = profile.findViewById(R.id.tv_title);
        TestScreens.waitFor(() -> name.equals(title.getText().toString()));
    }

    @Test
    public void herPageShowsTheStatusHerCardShows() throws Exception {
        MiUserDetailActivity profile = openFirstHotCard("status-device");
        ChatUserState card = (ChatUserState) hotOf(home).binding.recyclerView.getAdapter().items.get(0);
        // words is indexed by the account's status: 0 offline, 1 online, 2 busy, so a status of 2
        // expects status_busy.
        int[] words = {R.string.status_offline, R.string.status_online, R.string.status_busy};
        String status = profile.getString(words[ApiServer.start().state.account(card.entityId).status]);
        TextView shown = profile.findViewById(R.id.tv_anchor_online);
        TestScreens.waitFor(() -> shown.isShown() && status.equals(shown.getText().toString()));
    }

    @Test
    public void herPictureOnHerPageOpensLarge() throws Exception {
        // an anchor with no album or video, whose page shows her picture instead of the banner
        MiUserDetailActivity profile = openHotCard("picture-device",
                card -> ApiServer.start().state.account(card.entityId).vcard.albums.length == 0);
        View picture = profile.findViewById(R.id.fl_banner);
        // Waits until the banner has a click listener, which exists only once the profile has
        // loaded.
        TestScreens.waitFor(picture::hasOnClickListeners);
        picture.performClick();
        Intent large = shadowOf(profile).getNextStartedActivity();
        assertEquals(MiDisplayPictureActivity.class.getName(), large.getComponent().getClassName());
    }

    @Test
    public void herProfileFollowsAndUnfollowsHer() throws Exception {
        MiUserDetailActivity profile = openFirstHotCard("follow-device");
        String jid = ((ChatUserState) hotOf(home).binding.recyclerView.getAdapter().items.get(0)).entityId;
        // Waits for the follow button to exist and be shown before it is clicked.
        LikeButton follow = TestScreens.waitFor(() -> {
            LikeButton shown = profile.findViewById(R.id.iv_follow);
            return shown != null && shown.isShown() ? shown : null;
        });
        follow.performClick();
        // Waits for the button to be enabled and liked again before the server's follow list is
        // asked.
        TestScreens.waitFor(() -> follow.isEnabled() && follow.isLiked());
        assertTrue(following().contains(jid));
        follow.performClick();
        TestScreens.waitFor(() -> follow.isEnabled() && !follow.isLiked());
        assertFalse(following().contains(jid));
    }

    @Test
    public void theNewTabListsTheNewestAnchorsFirst() throws Exception {
        ActivityController<NewHomeActivity> controller = Robolectric.buildActivity(NewHomeActivity.class, TestScreens.signInAsVisitor("new-device")).setup();
        MiDiscoveryFragment hot = hotOf(controller.get());
        // Keeps the reference to the first list, so a later reload can be recognised by identity.
        java.util.List<Object> first = TestScreens.waitFor(() -> hot.hasItems() ? hot.binding.recyclerView.getAdapter().items : null);
        // a profile opened from a card and closed again: home pauses under it and comes back
        shadowOf(android.os.Looper.getMainLooper()).idle();
        hot.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<MiUserDetailActivity> profile = Robolectric.buildActivity(MiUserDetailActivity.class, shadowOf(controller.get()).getNextStartedActivity());
        // Plays the lifecycle of opening a profile over home and going back: home pauses and
        // stops, the profile starts, home restarts and resumes, and then the profile is destroyed.
        controller.pause().stop();
        profile.setup().pause();
        controller.restart().resume();
        profile.stop().destroy();
        // Finds the tab label showing New, then climbs to the first clickable ancestor, which
        // takes the tap.
        View tab = TestScreens.waitFor(() -> shown(hot.binding.tabLayout, "New"));
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        assertEquals("new", hot.onlineTag);
        // Waits for a list object different from the first, i.e. the reply to the New request has
        // replaced it.
        TestScreens.waitFor(() -> hot.hasItems() && hot.binding.recyclerView.getAdapter().items != first);
        java.util.List<String> newest = new java.util.ArrayList<>();
        // Inserting at index 0 reverses the map's iteration order, so accounts a, b, c give the
        // expected order c, b, a.
        for (ApiState.Account account : ApiServer.start().state.accounts.values()) {
            if (account.anchor && !account.deleteApplied) newest.add(0, account.jid);
        }
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (Object item : hot.binding.recyclerView.getAdapter().items) shown.add(((ChatUserState) item).entityId);
        assertEquals(newest, shown);
    }

    @Test
    public void theHotListAppendsTheServersNextPageWhenScrolledToItsEnd() throws Exception {
        ApiState state = ApiServer.start().state;
        Set<String> added = new HashSet<>();
        // Twenty extra anchors, so the server has more anchors than the first page of 20 holds.
        for (int i = 0; i < 20; i++) {
            ApiState.Account anchor = state.newAccount(true);
            anchor.vcard.nickName = "Extra " + i;
            added.add(anchor.jid);
        }
        try {
            MiDiscoveryFragment hot = hotOf(signInAndOpenHome("page-device"));
            java.util.List<Object> items = TestScreens.waitFor(() -> hot.hasItems() ? hot.binding.recyclerView.getAdapter().items : null);
            assertEquals(20, items.size());
            RecyclerView list = hot.binding.recyclerView.getRecyclerView();
            // Scrolling to the last item makes the list ask for the next page.
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            // Waits on the list captured above, so it relies on the next page being appended to
            // that same list object.
            TestScreens.waitFor(() -> items.size() > 20);
            Set<String> anchors = new HashSet<>();
            for (ApiState.Account account : state.accounts.values()) {
                if (account.anchor && !account.deleteApplied) anchors.add(account.jid);
            }
            assertEquals(anchors.size(), items.size());
            assertEquals(anchors, listed(hot));
            assertEquals(-1, hot.nextPageIndex);   // the server's last page: no more are asked
        } finally {
            // Drops the added anchors from the accounts map by their jids, even if an assertion
            // failed.
            state.accounts.keySet().removeAll(added);
        }
    }

    @Test
    public void theHotListKeepsItsAnchorsWhenTheNextPageFindsNoNetwork() throws Exception {
        MiDiscoveryFragment hot = hotOf(signInAndOpenHome("offline-device"));
        List<Object> items = TestScreens.waitFor(() -> hot.hasItems() ? hot.binding.recyclerView.getAdapter().items : null);
        int shownBefore = items.size();
        ConnectivityManager connectivity = (ConnectivityManager) hot.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the load-more call has to leave the list alone.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        hot.loadAnchors(false);   // the list's load-more, offline
        // Checked right away: the offline load must not clear or change the list it already shows.
        assertEquals(shownBefore, hot.binding.recyclerView.getAdapter().items.size());
    }

    @Test
    public void eachHotCardShowsItsAnchorsStatusAndTheStarOfASuperstarOnly() throws Exception {
        NewHomeActivity screen = signInAndOpenHome("badge-device");
        MiDiscoveryFragment hot = hotOf(screen);
        java.util.List<Object> items = TestScreens.waitFor(() -> hot.hasItems() ? hot.binding.recyclerView.getAdapter().items : null);
        RecyclerView list = hot.binding.recyclerView.getRecyclerView();
        // Same mapping as above: 0 offline, 1 online, 2 busy.
        int[] words = {R.string.status_offline, R.string.status_online, R.string.status_busy};
        Set<Boolean> stars = new HashSet<>();
        for (int i = 0; i < items.size(); i++) {
            int at = i;
            // Scrolling first makes the holder for this position exist so its views can be read.
            list.scrollToPosition(at);
            // the card, once laid out (a reload of the list rebinds its holders)
            View card = TestScreens.waitFor(() -> {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
                return holder == null ? null : holder.itemView;
            });
            ApiState.Account anchor = ApiServer.start().state.account(((ChatUserState) items.get(i)).entityId);
            assertEquals(screen.getString(words[anchor.status]), ((TextView) card.findViewById(R.id.tv_anchor_online)).getText().toString());
            boolean star = card.findViewById(R.id.iv_star).getVisibility() == View.VISIBLE;
            // The star must be visible exactly when the anchor's superstar value is above zero.
            assertEquals(anchor.superstar > 0, star);
            stars.add(star);
        }
        // Both a starred and an unstarred card were seen, so both cases of the check above were
        // exercised.
        assertEquals(2, stars.size());
    }

    /**
     * The centre star (CallErrorTask 10) stands over the default tab's item, which it takes the
     * taps of; with the server's discover and match both off it is selected and grows. A tap on it
     * opens the default tab, its item then chosen in the bar.
     */
    @Test
    public void theCentreStarStandsOverTheDefaultTabGrownWithDiscoverAndMatchOffAndOpensIt() throws Exception {
        ApiState state = ApiServer.start().state;
        // Turns off both server flags that decide the star's look; the finally block turns them
        // back on for later tests.
        state.enableDiscover = false;
        state.enableMatch = false;
        try {
            NewHomeActivity home = signInAndOpenHome("star-device");
            // Lets posted work due within a second run before positions and scale are read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            app.databinding.ContainerBindingBase bar = (app.databinding.ContainerBindingBase) home.binding;
            View tab = bar.bottomNavigation.getBottomNavigationItemView(home.defaultTabMode);
            View star = bar.navigationView;
            int[] at = new int[2];
            int[] root = new int[2];
            tab.getLocationOnScreen(at);
            ((View) star.getParent()).getLocationOnScreen(root);
            // The star's horizontal centre must match the tab's within one pixel; a tab at x 400
            // and 120 wide has its centre at 460, and so must the star.
            assertEquals(at[0] + tab.getWidth() / 2f, root[0] + star.getX() + star.getWidth() / 2f, 1f);
            // The tab under the star does not take taps itself.
            assertFalse(tab.isClickable());
            assertEquals(1.5f, star.getScaleX(), 0.01f);

            // Switching to rank first means the star's tap must actually change the page back to
            // the default tab.
            home.findViewById(R.id.menu_item_rank).performClick();
            star.performClick();
            assertEquals(home.defaultTabMode, home.viewPager.getCurrentItem());
            assertEquals(tab.getId(), bar.bottomNavigation.getSelectedItemId());
        } finally {
            state.enableDiscover = true;
            state.enableMatch = true;
        }
    }

    /**
     * Set by openHotCard and read by the tests that open a hot card.
     */
    private NewHomeActivity home;

    /**
     * The activity page, reached through home: home asks a paid user's account and then the
     * server's running activity, and shows its entry; the entry opens the activity's page, loaded
     * from the server's address under its title.
     */
    @Test
    public void aPaidUsersHomeShowsTheActivityEntryThatOpensTheActivityPage() throws Exception {
        ApiState state = ApiServer.start().state;
        // The running activity the server reports; activityId is cleared in finally.
        state.activityId = "spring";
        state.activityTitle = "Spring gifts";
        try {
            Intent start = TestScreens.signInAsVisitor("activity-device");
            state.markPaid("activity-token"); // the user bought coins, and the server verified the purchase
            // Verifies the purchase through the app's own API and blocks until the server replies,
            // so home sees a paid account from its start.
            ApiProvider.requestIabVerify(RequestParams.create().put("sku", "coins_100").put("purchaseToken", "activity-token")).blockingFirst();
            ActivityController<NewHomeActivity> screen = Robolectric.buildActivity(NewHomeActivity.class, start).setup();
            NewHomeActivity home = screen.get();
            View entry = TestScreens.waitFor(() -> home.findViewById(R.id.main_entry));
            View root = home.getWindow().getDecorView();
            // The activity's title must not be on screen before the entry is tapped.
            assertEquals(null, shown(root, "Spring gifts"));

            entry.performClick();
            assertTrue(shown(root, "Spring gifts") != null);
            // The page's address must begin with the server's activity path for spring and carry a
            // query.
            WebView page = loaded(root, System.getProperty(ApiServer.CONTROL_URL_PROPERTY) + "activity/spring?");
            assertTrue(page != null && page.isShown());
            screen.destroy(); // home drops its account listener
        } finally {
            state.activityId = null;
            AppRegistry.entryManager = null; // the process's activity config, read by chats and calls
        }
    }

    @Test
    public void aPopupManagerMessageArrivingOnHomeShowsItsDialogAndIsRead() throws Exception {
        NewHomeActivity home = signInAndOpenHome("manager-device");
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        // Without this task list home would not count as the screen in front.
        task.topActivity = home.getComponentName(); // home in front, as NotifyManager asks the system
        shadowOf((android.app.ActivityManager) home.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(java.util.List.of(task));
        // Builds a private thread with the manager as its user and adds a popup message to it, so
        // the event below can carry them.
        co.weldania.core.dao.User manager = new co.weldania.core.dao.User(null, "manager@test", null);
        co.weldania.core.dao.Thread thread = co.weldania.core.dao.DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
        co.weldania.core.dao.DaoCore.createEntity(thread);
        thread.setEntityID("manager@test");
        thread.setType(2); // a private thread
        thread.addUsers(manager);
        co.weldania.core.dao.Message message = co.weldania.core.dao.DaoCore.getEntityForClass(co.weldania.core.dao.Message.class);
        co.weldania.core.dao.DaoCore.createEntity(message);
        message.setEntityID("manager-1");
        message.setType(18);
        message.setDate(new datetime.MillisDate(1234L));
        message.setSender(manager);
        message.setValueForKey("Profile approved", "message-title");
        message.setValueForKey("Your new photo is on your profile", "text");
        message.setValueForKey(true, "message-pop");
        message.update();
        thread.addMessage(message);

        com.galtavik.happy.module.notify.NotifyManager.instance = null; // subscribed afresh, as at MiApp's start
        com.galtavik.happy.module.notify.NotifyManager.getInstance();
        // Publishes a message-added event for that thread and message, and idling the main looper
        // lets the dialog show.
        androidx.activity.n_2.D().source().onNext(events.Event.messageAdded(thread, message));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(home.liveFragment instanceof com.galtavik.happy.module.dialog.ManagerMessageSuccessDialog);
        assertTrue(shown(home.liveFragment.getDialog().getWindow().getDecorView(), "Profile approved") != null);
        // Showing the dialog also marks the message read.
        assertTrue(message.getIsRead());
    }

    /** The web view under root whose last loaded address starts with prefix, if any. */
    private static WebView loaded(View root, String prefix) {
        // String.valueOf turns a null address into the text null, so startsWith does not throw on
        // a web view that has loaded nothing.
        if (root instanceof WebView && String.valueOf(shadowOf((WebView) root).getLastLoadedUrl()).startsWith(prefix)) return (WebView) root;
        // Searches the view tree depth-first and returns the first match.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                WebView found = loaded(((android.view.ViewGroup) root).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static MiDiscoveryFragment hotOf(NewHomeActivity home) {
        // The pager's current page, which is the Hot list only while home is on its discovery
        // page.
        return (MiDiscoveryFragment) home.viewPager.getCurrentFragment();
    }

    /** Home's Hot tab as a visitor sees it; taps the first card and opens the screen it starts. */
    private MiUserDetailActivity openFirstHotCard(String deviceId) throws Exception {
        return openHotCard(deviceId, card -> true);
    }

    /** Opens the first card of the Hot list that is one of which. */
    private MiUserDetailActivity openHotCard(String deviceId, java.util.function.Predicate<ChatUserState> which) throws Exception {
        // Stores the home screen in the field so the calling test can reach the same list.
        home = signInAndOpenHome(deviceId);
        MiDiscoveryFragment hot = hotOf(home);
        TestScreens.waitFor(hot::hasItems);
        // Runs pending main-thread work so the card holders are laid out before one is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Object> cards = hot.binding.recyclerView.getAdapter().items;
        // Position of the first card that matches; get throws when no card matches.
        int position = cards.indexOf(cards.stream().filter(card -> which.test((ChatUserState) card)).findFirst().get());
        hot.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), profile.getComponent().getClassName());
        return Robolectric.buildActivity(MiUserDetailActivity.class, profile).setup().get();
    }

    /** The server's list of whom the signed-in user follows, as the app asks for it. */
    private static Set<String> following() throws Exception {
        Set<String> jids = new HashSet<>();
        AtomicBoolean done = new AtomicBoolean();
        ApiHelper.requestFollowList(null, true, 0, 50, new ApiCallback<app.model.FollowPage>() {
            @Override public void onSuccess(app.model.FollowPage page) {
                for (app.model.FollowPage.ConversationEntry entry : page.entries) jids.add(entry.id);
                done.set(true);
            }
            // Only onSuccess sets done; a failure leaves it false.
            @Override public void onFail(String msg) { }
        });
        // waitFor needs a non-null result, so done is returned once it is set and null until then.
        TestScreens.waitFor(() -> done.get() ? done : null);
        return jids;
    }

    /** Blocks or unblocks a user through the app's block service, as the report dialog and the block list do. */
    public static void block(String jid, boolean block) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        ApiCallback<Void> callback = new ApiCallback<Void>() {
            @Override public void onSuccess(Void data) { done.set(true); }
            @Override public void onFail(String msg) { }
        };
        // Both branches share one callback, so the wait below is the same for blocking and
        // unblocking.
        if (block) ApiHelper.blockUser(null, jid, callback); else ApiHelper.unblockUser(null, jid, callback);
        TestScreens.waitFor(() -> done.get() ? done : null);
    }

    private static Set<String> listed(MiDiscoveryFragment hot) {
        Set<String> jids = new HashSet<>();
        // Collects the entityId of each shown card, the jid the server's accounts are compared by.
        for (Object item : hot.binding.recyclerView.getAdapter().items) jids.add(((ChatUserState) item).entityId);
        return jids;
    }

    /** The view under root showing text, if it is on screen. */
    private static View shown(View root, String text) {
        // Only a TextView whose text matches exactly and that is shown counts; the search then
        // goes on depth-first through its children.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The start as a person sees it: the launcher signs the device in as a visitor, then home. */
    public static NewHomeActivity signInAndOpenHome(String deviceId) throws Exception {
        // The intent from signInAsVisitor is what the launcher would hand to home, and setup takes
        // the screen through its start.
        return Robolectric.buildActivity(NewHomeActivity.class, TestScreens.signInAsVisitor(deviceId)).setup().get();
    }
}
