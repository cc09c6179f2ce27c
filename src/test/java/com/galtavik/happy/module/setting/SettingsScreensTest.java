/*
 * Walks the settings screens by tapping RecyclerView rows and building each started intent into
 * the next activity. Settings row 0 leads to language and row 2 to about. About row 0 leads to the
 * policy address and row 2 to contact, whose texts are then searched on screen. tap() idles the
 * main looper first so the list has bound its view holders.
 */
package com.galtavik.happy.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.galtavik.happy.module.mine.MineJobsTest.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.mine.edit.MiLanguageEditActivity;
import com.galtavik.happy.module.setting.about.MiAboutUsActivity;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings and about: each settings row opens its screen, and the about rows open the policy page
 * and the contact screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** Taps the row at position and gives the screen it started. */
    private static Intent tap(Activity activity, RecyclerView rows, int position) {
        // The list's layout runs through the main looper; idling binds the rows so
        // findViewHolderForAdapterPosition does not return null.
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric records starts rather than performing them; getNextStartedActivity takes the
        // oldest recorded intent off the queue, so each tap's intent is read once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsRowsOpenTheirScreensAndAboutLeadsToContact() {
        MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class).setup().get();
        assertEquals(MiLanguageEditActivity.class.getName(),
                tap(settings, settings.binding.settingRv, 0).getComponent().getClassName());
        Intent about = tap(settings, settings.binding.settingRv, 2);
        assertEquals(MiAboutUsActivity.class.getName(), about.getComponent().getClassName());

        MiAboutUsActivity aboutUs = Robolectric.buildActivity(MiAboutUsActivity.class, about).setup().get();
        // The policy row is expected to start an intent whose data is the address from
        // R.string.policy_url.
        assertEquals(aboutUs.getString(R.string.policy_url),
                tap(aboutUs, aboutUs.binding.recyclerView, 0).getDataString());
        Intent contact = tap(aboutUs, aboutUs.binding.recyclerView, 2);
        assertEquals(MiContactUsActivity.class.getName(), contact.getComponent().getClassName());
        // the page shows its title and how to reach us
        MiContactUsActivity contactUs = Robolectric.buildActivity(MiContactUsActivity.class, contact).setup().get();
        // shows() searches the decor view for each string; the string is also the failure message,
        // so a miss names the missing text.
        for (int word : new int[] {R.string.contact_us, R.string.contact_email_address, R.string.contact_whatsapp_address}) {
            assertTrue(contactUs.getString(word), shows(contactUs.getWindow().getDecorView(), contactUs.getString(word)));
        }
    }
}
