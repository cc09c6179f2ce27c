/*
 * init builds the screen in one pass. It adds the HomeViewPager to the container, inflates the
 * bottom menu and wires it both ways: a tapped item selects its page through onTabSelected, and a
 * page selected any other way checks its item. It then starts the offer countdown, the activity
 * entry, the manager-message subscription and the upgrade service, and last either shows the
 * migrate dialog or runs the startup flow. onNewIntent only re-applies the tabs an intent names,
 * and onDestroy releases the listener, subscription and flow that init set up.
 */
package com.galtavik.happy.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import account.SessionManager;
import app.databinding.ContainerBindingBase;
import app.dialog.MigrateSuccessDialog;
import app.prefs.ConfigPreferences;
import app.scheduling.ReleaseTask;
import app.tasks2.CallErrorTask;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.billing.ui.coin.DelegatingClickListener;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.upgrade.MiUpgradeIntentService;

import events.EventType;
import events.MessageEventFilter;

import homeevents.NewHomeReloadClickListener;
import homeevents.PaidAccountCallback;
import homeevents.SuccessMessageConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.HashMap;

/**
 * The home screen: a HomeViewPager in the fragment container whose pages the bottom navigation
 * switches, opened on the tab the intent names ("first_tab_index", "second_tab_index",
 * "third_tab_index"). After a migrate the intent carries "userName" and "channel", and a dialog
 * tells the user before the startup tasks run again.
 */
public class NewHomeActivity extends MiVideoChatActivity<ViewDataBinding> implements HomeStartupFlow.StartupCallback {
    /**
     * The discovery page's index, which is also the page defaultTabMode starts at.
     */
    public static final int FIRST_TAB = HomeViewPager.INDEX_DISCOVERY;

    /** The page shown when no other is asked for. */
    public int defaultTabMode = FIRST_TAB;
    /** The server's tab switches, saved by SessionManager.saveMainInfo. */
    public boolean enableDiscover;
    public boolean enableMatch;
    /** The manager-message dialog on screen, if any; a new one dismisses it first. */
    public DialogFragment liveFragment;
    /** Badges of the bottom navigation, by tab index. */
    public HashMap<Integer, Object> cacheMap;
    /**
     * Created in init before showTabs first runs; showTabs and onTabSelected both use it, so
     * neither may run earlier.
     */
    public HomeViewPager viewPager;
    /**
     * Null until runStartupTasks runs, which does not happen in init on the migrate path;
     * onDestroy checks for that.
     */
    public HomeStartupFlow startupFlow;
    /** The server's activity entry on this screen: asked for once the account is known to have paid. */
    public ActivityEntryController activityEntryController;
    /** The manager messages NotifyManager pops up while this screen is in front. */
    public Disposable managerMessages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    public void init() {
        // Read only here, so a switch saved later takes effect the next time the screen is
        // created.
        enableDiscover = ConfigPreferences.getInstance().readBoolean("enable_discover");
        enableMatch = ConfigPreferences.getInstance().readBoolean("enable_match");
        // The layout's binding must be a ContainerBindingBase; the navigation and countdown views
        // are all reached through this type.
        ContainerBindingBase container = (ContainerBindingBase) binding;

        viewPager = new HomeViewPager(this);
        // A FragmentPagerAdapter needs its pager to have an id.
        viewPager.setId(R.id.home_view_pager);
        ((FrameLayout) binding.getRoot().findViewById(R.id.fmt_container)).addView(viewPager,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.init();

        container.bottomNavigation.inflateMenu(R.menu.home_tabs);
        if (SessionManager.isAnchorUser()) {
            // An anchor's second page lists paying users and the ranking moves to the third.
            container.bottomNavigation.getMenu().getItem(1).setTitle(R.string.home_tab_paid);
            container.bottomNavigation.getMenu().getItem(2).setTitle(R.string.home_tab_rank);
        }
        container.bottomNavigation.setOnItemSelectedListener(this::onTabSelected);
        // Runs only once both the pager and the menu exist, since it selects an item and a page;
        // onNewIntent repeats it for each new intent.
        showTabs(getIntent());
        // the centre star over the default tab's item (CallErrorTask 10), once the bar is laid out;
        // a tap on it opens the default tab
        BottomNavigationItemView[] items = new BottomNavigationItemView[container.bottomNavigation.getMenu().size()];
        for (int index = 0; index < items.length; index++) {
            items[index] = (BottomNavigationItemView) container.bottomNavigation.getBottomNavigationItemView(index);
        }
        container.bottomNavigation.post(new CallErrorTask(10, this, items));
        container.navigationView.setOnClickListener(new DelegatingClickListener(this, 6));
        // a page chosen other than by its tab (the star) is chosen through its tab, as a tap would
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // The page index is the item's place in the menu, the same mapping onTabSelected
                // uses.
                MenuItem item = container.bottomNavigation.getMenu().getItem(page);
                // onTabSelected checks its item before it selects the page, so a page change that
                // started from a tap finds the item already checked and is not sent back through
                // the bar.
                if (!item.isChecked()) {
                    container.bottomNavigation.setSelectedItemId(item.getItemId());
                }
            }
        });
        // the first-recharge offer's badge: hidden until the offer runs, then counting its time
        RewardManager.getInstance().addListener(container.countDownView);
        container.countDownView.setPageSource("home");
        container.countDownView.onStartTime();

        // the activity entry: ActivityEntryController shows it on this screen (its listener's target)
        activityEntryController = new ActivityEntryController();
        // The same ReleaseTask serves as the controller's listener and is also handed to the
        // account callback.
        ReleaseTask entryListener = new ReleaseTask(this, 10);
        activityEntryController.listener = entryListener;
        // onDestroy removes activityEntryController from SessionManager's account listeners, so it
        // must be the instance created here.
        SessionManager.getInstance().fetchAccountInfo(new PaidAccountCallback(activityEntryController, entryListener));
        // a popup manager message (NotifyManager posts it while home is in front) shows as a dialog
        managerMessages = new ObservableFilter<>(androidx.activity.n_2.D().sourceOnMain(),
                new MessageEventFilter(EventType.PopManagerMessageDialog))
                .subscribe(new SuccessMessageConsumer(this), new account.StackTraceLogger(), Functions.EMPTY_ACTION);

        // the server's newest version: saved as self_update_info, its dialog opened when due
        startService(new Intent(this, MiUpgradeIntentService.class));

        // Only one branch runs: when a migrate user name is present the startup flow is not
        // started here and startupFlow stays null.
        String userName = getIntent().getStringExtra("userName");
        if (!TextUtils.isEmpty(userName)) {
            showMigrateSuccess(userName, getIntent().getStringExtra("channel"));
        } else {
            runStartupTasks();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent only moves the tabs; its migrate extras are not read.
        showTabs(intent);
    }

    /** Selects the page of the tapped item; its place in the menu is its page index. */
    public final boolean onTabSelected(MenuItem item) {
        android.view.Menu menu = ((ContainerBindingBase) binding).bottomNavigation.getMenu();
        // Items are compared by identity: tapping the third item gives index 2, checks it and
        // selects page 2. An item not in the menu returns false, which leaves the bar's selection
        // unchanged.
        for (int index = 0; index < menu.size(); index++) {
            if (menu.getItem(index) == item) {
                item.setChecked(true);
                viewPager.selectPage(index);
                return true;
            }
        }
        return false;
    }

    /** Opens the tab, and the inner tabs, that the intent names. */
    public final void showTabs(Intent intent) {
        // A missing index falls back to defaultTabMode, and so does one out of range: with three
        // items, both 3 and -1 open defaultTabMode.
        int first = intent.getIntExtra("first_tab_index", defaultTabMode);
        android.view.Menu menu = ((ContainerBindingBase) binding).bottomNavigation.getMenu();
        if (first < 0 || first >= menu.size()) {
            first = defaultTabMode;
        }
        ((ContainerBindingBase) binding).bottomNavigation.setSelectedItemId(menu.getItem(first).getItemId());
        viewPager.selectPage(first);
        // The second and third indexes pick inner tabs and default to 0 when absent.
        viewPager.setCurrentItem(first, intent.getIntExtra("second_tab_index", 0), intent.getIntExtra("third_tab_index", 0));
    }

    public final void showMigrateSuccess(String userName, String channel) {
        MigrateSuccessDialog dialog = new MigrateSuccessDialog();
        Bundle args = new Bundle();
        // The channel goes in as text1 and the user name as text2.
        args.putString("text1", channel);
        args.putString("text2", userName);
        dialog.setArguments(args);
        // Its click listener gets this activity and the dialog, so what follows the migrate is
        // decided there.
        dialog.clickListener = new NewHomeReloadClickListener(this, dialog);
        dialog.show(getSupportFragmentManager(), "MigrateSuccessDialog");
    }

    /** Runs the home startup steps (permissions, recommendations) from the first one. */
    public final void runStartupTasks() {
        // A fresh flow is made on every call; onDestroy cleans up whichever flow was created last.
        startupFlow = new HomeStartupFlow();
        startupFlow.context = this;
        startupFlow.fragmentManager = getSupportFragmentManager();
        // The flow reports back to this activity through StartupCallback.
        startupFlow.listener = this;
        startupFlow.advanceState();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ContainerBindingBase) binding).countDownView.checkNeedShow();
    }

    @Override
    public void onDestroy() {
        ((ContainerBindingBase) binding).countDownView.removeRegister();
        // Done before super.onDestroy, while binding and the fields are still set.
        SessionManager.getInstance().removeAccountListener(activityEntryController);
        if (managerMessages != null) {
            managerMessages.dispose();
        }
        if (startupFlow != null) {
            startupFlow.disposables.clear();
            startupFlow.recommendDisposables.clear();
            // Dropping the context keeps the flow from holding on to the destroyed activity.
            startupFlow.context = null;
        }
        super.onDestroy();
    }
}
