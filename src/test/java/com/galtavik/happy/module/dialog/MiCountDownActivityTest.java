/*
 * Runs the coin store, the offer window and home through Robolectric to check the first-recharge
 * countdown kept by RewardManager. Each test signs in as a visitor with its own device string,
 * then takes a store activity from create to destroy to start the offer. It then polls with
 * TestScreens.waitFor until the countdown shows on a screen and its seconds change. RewardManager
 * is a shared singleton, so signOut after each test ends the offer and the next test starts with
 * none running.
 */
package com.galtavik.happy.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.databinding.ContainerBindingBase;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.ui.widgets.CountDownView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.TestScreens;

/**
 * The limited-time offer: leaving the coin store asks the server for the reward, which starts the
 * first-recharge offer's countdown; the store's badge opens the offer window, which shows the
 * first-recharge package and counts the offer's time down. Home's badge stays hidden until then.
 */
@RunWith(RobolectricTestRunner.class)
public class MiCountDownActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        TestScreens.serversKeepingChat();
    }

    @After
    public void signOut() {
        TestScreens.signOut(); // ends the offer too
    }

    @Test
    public void leavingTheCoinStoreStartsTheOfferWhoseWindowCountsDown() throws Exception {
        TestScreens.signInAsVisitor("count-down-device");
        // Going through pause, stop and destroy is leaving the store, which asks for the reward,
        // so the wait on isCountingDown can end only after it.
        Robolectric.buildActivity(MiBuyCoinActivity.class).setup().pause().stop().destroy();
        TestScreens.waitFor(RewardManager.getInstance()::isCountingDown);

        // A second store is opened while the offer is already running, so its countdown row is
        // filled.
        MiBuyCoinActivity store = Robolectric.buildActivity(MiBuyCoinActivity.class).setup().get();
        TextView storeSeconds = store.binding.countDown.findViewById(R.id.tv_second);
        // Both the packs and a seconds value must be in place before the layout is checked.
        TestScreens.waitFor(() -> !store.skuItems.isEmpty() && storeSeconds.length() > 0);
        // Runs the main looper's pending tasks so the layout is done before the visibility check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getGlobalVisibleRect is true only if some part of the view lies within the visible
        // window.
        assertTrue(store.binding.countDown.getGlobalVisibleRect(new android.graphics.Rect())); // on screen below the packs
        store.binding.countDown.performClick();
        // The store's click starts an intent that Robolectric records; it is taken from the shadow
        // and used to build the offer window.
        MiCountDownActivity offer = Robolectric.buildActivity(MiCountDownActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        TestScreens.waitFor(() -> "300".contentEquals(offer.binding.levelText.getText()));
        // The first seconds text is kept, and the next wait ends when it changes, which shows the
        // countdown ticks rather than showing a fixed value.
        String seconds = TestScreens.waitFor(() -> offer.binding.signText.length() > 0 ? offer.binding.signText.getText().toString() : null);
        TestScreens.waitFor(() -> !seconds.equals(offer.binding.signText.getText().toString()));
        assertEquals("59", offer.binding.genderText.getText().toString());
    }

    @Test
    public void homesBadgeIsHiddenUntilTheStoreStartsTheOfferThenCountsItDown() throws Exception {
        // signInAsVisitor returns the intent that home is opened with.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                TestScreens.signInAsVisitor("badge-device")).setup().get();
        CountDownView badge = ((ContainerBindingBase) home.binding).countDownView;
        // No offer runs before the store is left, so the badge starts out GONE.
        assertEquals(View.GONE, badge.getVisibility());

        Robolectric.buildActivity(MiBuyCoinActivity.class).setup().pause().stop().destroy();
        // Leaving the store starts the offer, and the badge of the home screen already open turns
        // VISIBLE without home being reopened.
        TestScreens.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        TextView seconds = badge.findViewById(R.id.tv_second);
        String first = TestScreens.waitFor(() -> seconds.length() > 0 ? seconds.getText().toString() : null);
        TestScreens.waitFor(() -> !first.equals(seconds.getText().toString()));
        assertEquals("59", ((TextView) badge.findViewById(R.id.tv_minute)).getText().toString());
    }

    /** The offer stopped (a purchase) within the 3 s before its countdown starts stays stopped. */
    @Test
    public void anOfferStoppedBeforeItsCountdownStartsStaysStopped() throws Exception {
        TestScreens.signInAsVisitor("stopped-offer-device");
        Robolectric.buildActivity(MiBuyCoinActivity.class).setup().pause().stop().destroy();
        // running turns true before the countdown itself starts, and stopping at that moment must
        // win over the start that is still pending.
        TestScreens.waitFor(() -> RewardManager.getInstance().running);
        RewardManager.getInstance().stopCountdown();
        // Idling the main looper 4 s passes the 3 s delay, so any start scheduled within it would
        // already have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(RewardManager.getInstance().isCountingDown());
    }
}
