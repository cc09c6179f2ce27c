/*
 * Exercises custom widgets directly inside a bare Activity. It covers Toolbar built in code and
 * from an attribute set, ClearEditText's clear icon, and FixHorScrollRecyclerView's touch
 * interception. Touch input is fed by calling onTouchEvent and onInterceptTouchEvent with events
 * from MotionEvent.obtain, so nothing passes through parent views. The plain Application in
 * @Config keeps MiApp's start out of these tests.
 */
package com.galtavik.happy.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavik.happy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetRulesTest {

    @Test
    public void backFinishesUnlessHandledAndConfirmFollowsItsState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);

        toolbar.setConfirmEnabled(false);
        assertFalse(toolbar.confirmView.isEnabled());
        // Icon resource 0 is expected to remove the confirm view with GONE; disabling above only
        // left it present but disabled.
        toolbar.setConfirmIconRes(0);
        assertEquals(View.GONE, toolbar.confirmView.getVisibility());

        // With no handler set, back is expected to finish the activity.
        toolbar.backView.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The clear icon shows only over text, and a touch on it empties the field. */
    @Test
    public void clearIconEmptiesTheSearchField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText field = new ClearEditText(activity);
        assertFalse(field.isClearIconShown());
        field.setText("par");
        // The icon state is refreshed by setDrawable after the text is set.
        field.setDrawable();
        assertTrue(field.isClearIconShown());
        // Laid out 400 wide, so x = 395 falls at the right edge; an ACTION_UP there is expected to
        // empty the field.
        field.layout(0, 0, 400, 60);
        long t = SystemClock.uptimeMillis();
        field.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 395, 30, 0));
        assertEquals("", field.getText().toString());
        assertFalse(field.isClearIconShown());
    }

    /** Layout attributes reach the toolbar at the positions it reads: title, confirm hidden. */
    @Test
    public void toolbarReadsItsLayoutAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // tbTitle gives the title. webShow false is expected to leave confirm INVISIBLE, still
        // taking its space, not GONE as with icon resource 0.
        Toolbar toolbar = new Toolbar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tbTitle, "Settings")
                .addAttribute(R.attr.webShow, "false")
                .build());
        assertEquals("Settings", toolbar.titleView.getText().toString());
        assertEquals(View.INVISIBLE, toolbar.confirmView.getVisibility());
    }

    /** A horizontal list in a vertical page takes sideways drags and leaves mostly upright ones. */
    @Test
    public void horizontalListTakesOnlySidewaysDrags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FixHorScrollRecyclerView list = new FixHorScrollRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        int far = 3 * slop;
        long t = SystemClock.uptimeMillis();
        // DOWN at (100, 100) sets the point later moves are measured from; its return value is not
        // checked.
        list.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The move is 2 slop sideways and 3 slop down, mostly vertical, so the list leaves it to a
        // vertical parent.
        assertFalse(list.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + 2 * slop, 100 + far, 0)));
        // The move is 3 slop sideways and only 4 px down from the start, so the list takes it.
        assertTrue(list.onInterceptTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + far, 104, 0)));
    }
}
