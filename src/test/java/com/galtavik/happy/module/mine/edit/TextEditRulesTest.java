/*
 * Builds the text editor the way the name row opens it, with a title, a 22-character limit, the
 * original text and a request code as extras, and checks its input rules. One test shows the
 * initial text is cut to the limit, a newline is dropped and the counter shows length over limit.
 * The other shows that confirming a filtered name keeps the screen open and adds the refusal
 * fragment.
 */
package com.galtavik.happy.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galtavik.happy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The profile text editor's rules, with the extras the name row opens it with: text is cut at the
 * limit and kept to one line, and a name holding a filtered word is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditRulesTest {

    /**
     * Each call builds a new activity, so nothing is shared between the tests.
     */
    private static MiTextEditActivity nameEditor(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiTextEditActivity.class)
                .putExtra("titleRes", R.string.edit_name).putExtra("limit", 22)
                .putExtra("originText", name).putExtra("requestCode", 2);
        return Robolectric.buildActivity(MiTextEditActivity.class, intent).setup().get();
    }

    @Test
    public void textIsCutAtTheLimitAndKeptToOneLine() {
        MiTextEditActivity editor = nameEditor("a name far longer than twenty-two");
        // The 33-character text is cut to its first 22 characters, which end with than.
        assertEquals("a name far longer than", editor.mBinding.editText.getText().toString());

        editor.mBinding.editText.setText("Anna\n");
        // The newline is dropped rather than kept, so the text stays on one line; the counter then
        // reads 4 characters of 22.
        assertEquals("Anna", editor.mBinding.editText.getText().toString());
        assertEquals("4/22", editor.mBinding.counterText.getText().toString());
    }

    @Test
    public void aNameHoldingAFilteredWordIsRefused() {
        MiTextEditActivity editor = nameEditor("Anna");
        editor.mBinding.editText.setText("SuperAdmin");
        editor.mBinding.toolbar.confirmView.performClick();
        // Idles the main looper so the check and the fragment transaction have run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("IllegalNameFragment"));
    }
}
