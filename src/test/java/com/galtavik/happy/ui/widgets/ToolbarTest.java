package com.galtavik.happy.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolbarTest {

    @Test
    public void backFinishesUnlessHandledAndConfirmFollowsItsState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        activity.setContentView(toolbar);

        toolbar.setConfirmEnabled(false);
        assertFalse(toolbar.confirmView.isEnabled());
        toolbar.setConfirmIconRes(0);
        assertEquals(View.GONE, toolbar.confirmView.getVisibility());

        toolbar.backView.performClick();
        assertTrue(activity.isFinishing());
    }
}
