package com.galtavik.happy.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.model.ClientInfoCache;
import com.galtavik.happy.module.login.MiLoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import account.SessionManager;
import app.editor.UserProfileEditFragment;
import standin.api.ApiState;
import start.TestScreens;

/**
 * The anchor's profile editor, reached after an anchor's sign-in with her id and password: leaving
 * it with no name marks the name row and asks before closing (the exit dialog) instead of closing.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorProfileExitTest {
    private static ApiState server;

    @BeforeClass
    public static void servers() throws Exception {
        server = TestScreens.serversKeepingChat();
    }

    @After
    public void signOut() {
        TestScreens.signOut();
        ClientInfoCache.get().getFileMD5(); // read under this test's app (see GameCenterTest)
    }

    @Test
    public void leavingWithAnEmptyNameMarksItAndAsksFirst() throws Exception {
        ApiState.Account anchor = server.newAccount(true);
        anchor.password = "anchor-password";
        try {
            ActivityController<MiLoginActivity> signIn = Robolectric.buildActivity(MiLoginActivity.class).setup();
            MiLoginActivity login = signIn.get();
            login.binding.labelText.performClick();
            View form = TestScreens.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog")).getView();
            ((EditText) form.findViewById(R.id.et_id)).setText(anchor.id);
            ((EditText) form.findViewById(R.id.et_password)).setText("anchor-password");
            form.findViewById(R.id.view_login).performClick();
            TestScreens.waitFor(SessionManager::isAnchorUser);

            ActivityController<MiUserEditActivity> editor = Robolectric.buildActivity(MiUserEditActivity.class).setup();
            MiUserEditActivity edit = editor.get();
            UserProfileEditFragment page = (UserProfileEditFragment) edit.currentFragment;
            TestScreens.waitFor(() -> page.profile);
            edit.onBackPressed();
            assertFalse(edit.isFinishing());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            TextView name = page.binding.userItem5.findViewById(R.id.tv_left);
            assertEquals(edit.getColor(R.color.colorAccent), name.getCurrentTextColor());
            ShadowDialog.getLatestDialog().dismiss();
            editor.destroy();
            signIn.destroy();
        } finally {
            server.accounts.remove(anchor.jid);
        }
    }
}
