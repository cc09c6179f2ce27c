/*
 * Checks the language screen from start to finish: choosing the third option and confirming saves
 * its code in the config preferences, applies it to the application's resources and starts home in
 * a new, cleared task. The teardown clears the saved language and applies that again, so later
 * tests run in the system language.
 */
package com.galtavik.happy.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galtavik.happy.module.home.NewHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.prefs.ConfigPreferences;
import com.galtavik.happy.utility.LocaleSetter;

/** The language setting: the chosen language is saved, the app switches to it and home restarts in a new task. */
@RunWith(RobolectricTestRunner.class)
public class LanguageEditTest {

    @After
    public void backToTheSystemLanguage() {
        // Preferences and resources last across tests in the same app, so without this reset later
        // tests would run in the chosen language.
        ConfigPreferences.getInstance().putString("user_locale", "");
        LocaleSetter.getInstance().applyUserLocale();
    }

    @Test
    public void aChosenLanguageIsSavedAndHomeRestartsInIt() {
        ActivityController<MiLanguageEditActivity> screen = Robolectric.buildActivity(MiLanguageEditActivity.class).setup();
        MiLanguageEditActivity languages = screen.get();
        // The first item is checked while no user language is saved.
        assertTrue(languages.radioItems.get(0).radioButton.isChecked());

        // Clicks the third item's row view, which has to select the language saved as es below.
        languages.radioItems.get(2).d.performClick();
        languages.mBinding.toolbar.confirmView.performClick();
        assertEquals("es", ConfigPreferences.getInstance().readString("user_locale"));
        // Checks the application's resource configuration, showing the switch applies across the
        // app and not only on this screen.
        assertEquals("es", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent home = shadowOf(languages).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK; // in place of the screens built in the old language
        // Masking with the two flags checks that both are set and ignores any other flags.
        assertEquals(newTask, home.getFlags() & newTask);
        screen.destroy();
    }
}
