/*
 * Builds real screens with Robolectric's ActivityController and checks what the shared base
 * activity does across their lifecycle. At setup that is the content binding, window flags and
 * rating prompt target. During use it is the loading dialog and API callback list it owns. For the
 * home screen alone it registers a user-info listener. Every test starts and ends signed out
 * because SessionManager and its listener list are shared by the whole process.
 */
package com.galtavik.happy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import account.SessionManager;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.dialog.MiConnectConflictActivity;
import com.galtavik.happy.module.dialog.RatingPromptManager;
import com.galtavik.happy.module.home.NewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.TestScreens;

/** What the base activity does for every screen: its binding, its start and its teardown. */
@RunWith(RobolectricTestRunner.class)
public class MiVideoChatActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        TestScreens.servers();
    }

    /** Signed out: an earlier test may have left its user signed in. */
    @Before
    @After
    public void signOut() {
        TestScreens.signOut();
    }

    @Test
    public void aScreenIsBoundBeforeInitAndLetsGoOfItsLoadingAndCallbacksWhenDestroyed() {
        // ratingShown lives in a shared singleton; it is set false so this test starts from a
        // known state.
        RatingPromptManager.InstanceHolder.instance.ratingShown = false;
        // The root extra given here is read back through getRoot().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiConnectConflictActivity.class).putExtra("root", "push");
        // setup() runs create, start and resume, so init() has already run when the checks begin.
        ActivityController<MiConnectConflictActivity> controller = Robolectric.buildActivity(MiConnectConflictActivity.class, intent).setup();
        MiConnectConflictActivity screen = controller.get();

        // the layout's binding is the content, and init() found its views through it
        assertSame(screen.binding.getRoot(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(screen.binding, screen.mBinding);
        assertTrue(screen.binding.actionButton.hasOnClickListeners());
        assertEquals("push", screen.getRoot());
        // Masking keeps only the FLAG_SECURE bit, so other window flags do not affect the check;
        // the status-bar check below works the same way.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // the rating prompt is pointed at the screen started last
        assertSame(screen, RatingPromptManager.InstanceHolder.instance.activityRef.get());

        // Called twice to check that repeated calls still leave one showing, non-cancelable dialog
        // in progressDialog.
        screen.showLoading(false);
        screen.showLoading(false);
        Dialog loading = screen.progressDialog.dialog;
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());

        // Destroy must dismiss the dialog and null both progressDialog and apiCallbacks.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        assertNull(screen.progressDialog);
        // A callback added after destroy is not kept: apiCallbacks stays null.
        screen.addApiCallback(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFail(String msg) {
            }
        });
        assertNull(screen.apiCallbacks);
    }

    @Test
    public void onlyHomeHearsOfUserInfoChangesAndOnlyWhileItLives() throws Exception {
        // TestScreens.signInAsVisitor returns the intent used to open home.
        Intent toHome = TestScreens.signInAsVisitor("base-device");
        ActivityController<NewHomeActivity> home = Robolectric.buildActivity(NewHomeActivity.class, toHome).setup();
        // A second, non-home screen built while home lives shows the base class does not register
        // every screen as a listener.
        MiConnectConflictActivity other = Robolectric.buildActivity(MiConnectConflictActivity.class).setup().get();
        assertTrue(SessionManager.getInstance().userInfoListeners.contains(home.get()));
        assertFalse(SessionManager.getInstance().userInfoListeners.contains(other));

        // Destroying home removes it from userInfoListeners.
        home.pause().stop().destroy();
        assertFalse(SessionManager.getInstance().userInfoListeners.contains(home.get()));
    }
}
