/*
 * Drives the app's rating flow on Robolectric screens against the ApiState that
 * TestScreens.serversKeepingChat starts once for the class. The RatingPromptManager instance and
 * the static server are shared by every test, so after each test its changes to ratingShown and
 * ratingDelay are undone and the visitor is signed out. rate builds a new rating screen on every
 * call, which lets one test compare two ratings in turn.
 */
package com.galtavik.happy.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galtavik.happy.R;
import com.galtavik.happy.module.home.NewHomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.api.ApiState;

import start.TestScreens;

/**
 * Rating the app: the rating screen opens once main info's delay has passed; five stars send the
 * user to the store listing, fewer only thank; the enjoy prompt opens from a second round on, and once.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingRulesTest {
    /**
     * The shared singleton, so ratingShown and startTime set while home runs can be read here
     * directly.
     */
    private final RatingPromptManager prompt = RatingPromptManager.InstanceHolder.instance;
    private static ApiState server;

    @BeforeClass
    public static void servers() throws Exception {
        server = TestScreens.serversKeepingChat();
    }

    @After
    public void forgetThePrompt() {
        prompt.ratingShown = false;
        // Puts the delay back to 30 so a later test that opens home does not inherit the short
        // delay.
        server.ratingDelay = 30;
        TestScreens.signOut();
    }

    @Test
    public void theRatingScreenOpensOverHomeOnceMainInfosDelayHasPassed() throws Exception {
        // A delay of 2, compared below against startTime as 2000 ms: the rating screen must not
        // open before two seconds have passed.
        server.ratingDelay = 2;
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                TestScreens.signInAsVisitor("rating-device")).setup().get();
        // Polls until home has started an activity; getNextStartedActivity consumes the intent, so
        // each start is seen only once.
        Intent rating = TestScreens.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertEquals(MiRatingActivity.class.getName(), rating.getComponent().getClassName());
        assertTrue(System.currentTimeMillis() - prompt.startTime >= 2000);
        assertTrue(prompt.ratingShown);
    }

    private static Intent rate(int star) {
        MiRatingActivity rating = Robolectric.buildActivity(MiRatingActivity.class).setup().get();
        // Picks a star by its index in starViews, then confirms with the second button, which must
        // finish the screen.
        rating.starViews[star].performClick();
        rating.binding.secondButton.performClick();
        assertTrue(rating.isFinishing());
        return shadowOf(rating).getNextStartedActivity();
    }

    @Test
    public void onlyFiveStarsOpenTheStore() {
        // Index 4 is the fifth star, since arrays count from zero; index 3 below is the fourth,
        // which starts nothing and leaves the thanks toast.
        Intent store = rate(4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galtavik.happy", store.getDataString());

        assertNull(rate(3));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEnjoyPromptOpensFromTheSecondRoundAndOnce() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Round 1 starts nothing, round 2 starts the enjoy screen carrying its source, and round 3
        // starts nothing because the prompt has already opened once.
        prompt.tryShowRatePrompt(screen, "details", 1);
        assertNull(shadowOf(screen).getNextStartedActivity());

        prompt.tryShowRatePrompt(screen, "details", 2);
        Intent enjoy = shadowOf(screen).getNextStartedActivity();
        assertEquals(MiRateEnjoyActivity.class.getName(), enjoy.getComponent().getClassName());
        assertEquals("details", enjoy.getStringExtra("source"));

        prompt.tryShowRatePrompt(screen, "details", 3);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
