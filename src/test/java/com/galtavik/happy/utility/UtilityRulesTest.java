/*
 * Checks a handful of small helpers against worked values: age from a birth date, a duration as a
 * clock string, a number read out of a label, the keyboard height fallback, the record of notified
 * versions, and screenshot delivery to listeners. Each test calls the helpers directly and asserts
 * on their results. Some helpers keep state that persists between calls, so the order of steps
 * inside a test matters.
 */
package com.galtavik.happy.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import app.context.AppContextHolder;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilityRulesTest {

    @Before
    public void setUp() {
        // Runs before every test so that code reading the static AppContextHolder context gets
        // Robolectric's application rather than nothing.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void ageCountsWholeYearsUpToTheBirthday() {
        Calendar now = Calendar.getInstance();
        // Calendar months count from zero, so this is the 10th of the third month, while
        // calculateAge takes its month counted from 1 (3 is that same month).
        now.set(2024, Calendar.MARCH, 10);
        long t = now.getTimeInMillis();
        // Born on day 11 of month 3, the birthday is one day away, so the whole years stop at 23.
        // Born on day 10, today is the birthday, giving 24. Born on day 29 of month 2, the
        // birthday has already passed, also giving 24.
        assertEquals(23, TimeUtils.calculateAge(t, 2000, 3, 11));
        assertEquals(24, TimeUtils.calculateAge(t, 2000, 3, 10));
        assertEquals(24, TimeUtils.calculateAge(t, 2000, 2, 29));
    }

    @Test
    public void durationsAndNumbersFromText() {
        // 3,665,000 ms is 3665 s, which is 1 h, 1 min and 5 s, each field padded to two digits.
        assertEquals("01:01:05", TimeUtils.formatHoursMinutesSeconds(3_665_000L));
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setText("x 1,250 coins");
        // The letters and the thousands comma are dropped and the digits read as 1250; text with
        // no digit at all yields 0.
        assertEquals(1250, UIHelper.getTextNumber(text));
        text.setText("none");
        assertEquals(0, UIHelper.getTextNumber(text));
    }

    /** Before the keyboard was ever measured a third of the screen stands in; a measured height wins. */
    @Test
    public void keyboardHeightFallsBackUntilSaved() {
        assertEquals(UIHelper.getScreenHeight() / 3, UIHelper.ensureKeyboardHeight("video_input"));
        // This persists the height, so the fallback assertion above must run first; afterwards the
        // saved value is returned for the same key.
        UIHelper.saveKeyboardHeight(700);
        assertEquals(700, UIHelper.ensureKeyboardHeight("video_input"));
    }

    @Test
    public void upgradeNotifiesEachVersionOnce() {
        // Version 40 starts unrecorded. Recording it puts it in the notified set only, so the
        // skipped set stays separate.
        assertFalse(ImageLoader.getNotifiedVersions().contains(40));
        ImageLoader.recordNotifiedVersion(40);
        assertTrue(ImageLoader.getNotifiedVersions().contains(40));
        assertFalse(ImageLoader.getSkippedVersions().contains(40));
    }

    /** A new screenshot goes once to the last registered listener; other images go nowhere. */
    @Test
    public void screenshotReachesTheLastListenerOnce() {
        IntentUtils watcher = new IntentUtils();
        List<Uri> first = new ArrayList<>();
        List<Uri> last = new ArrayList<>();
        watcher.register(first::add);
        IntentUtils.OnShotListener lastListener = last::add;
        watcher.register(lastListener);
        // images added since the watcher started (the media store's date_added, in seconds)
        long now = System.currentTimeMillis() / 1000L;
        // A camera image is not a screenshot and reaches no listener.
        watcher.onImageAdded("/sdcard/DCIM/Camera/IMG_1.jpg", now + 1);
        watcher.onImageAdded("/sdcard/Pictures/Screenshots/Screenshot_1.png", now + 2);
        // The same screenshot path reported again, with a later time, is not delivered a second
        // time.
        watcher.onImageAdded("/sdcard/Pictures/Screenshots/Screenshot_1.png", now + 3);
        assertEquals(0, first.size());
        // Only the most recently registered listener got the screenshot; the first one got
        // nothing.
        assertEquals(1, last.size());
        assertEquals("Screenshot_1.png", last.get(0).getLastPathSegment());
        // After the last listener is removed, the remaining one becomes the last and receives the
        // next screenshot.
        watcher.unregister(lastListener);
        watcher.onImageAdded("/sdcard/Pictures/Screenshots/Screenshot_2.png", now + 4);
        assertEquals(1, first.size());
    }
}
