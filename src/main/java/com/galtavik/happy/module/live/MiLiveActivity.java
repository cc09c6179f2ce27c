/*
 * The two static launchers put in the same core extras (own jid, contact, VIDEO, CALL state) and
 * differ in the rest. onCreate reads them back, publishes the call state app-wide and picks the
 * fragment, and onDestroy sets the state back to NORMAL when the screen really ends.
 * currentFragment and callFragment are the only record of what is shown; after a recreation they
 * are looked up again rather than rebuilt.
 */
package com.galtavik.happy.module.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.CallBackFragment;
import com.galtavik.happy.module.live.fragment.RingingFragment;
import com.galtavik.happy.module.live.fragment.StarVideoCallFragment;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import account.SessionManager;
import app.common.CallState;
import app.databinding.FragmentContainerBinding;

/**
 * The live call screen. A call out (CALL) or a call in (RING) shows the call fragment in
 * fragment_container; a ringing screen the app raises itself (a story or a call back) shows over
 * it in fragment_connect, and puts the call fragment under itself once answered.
 */
public class MiLiveActivity extends RxAppCompatActivity {

    /** A ringing screen for a story. */
    public static final int FAKE_RING_STORY = 1;
    /** A ringing screen for an anchor's call back. */
    public static final int FAKE_RING_CALL_BACK = 2;

    /**
     * Set in onCreate from activity_live.
     */
    public FragmentContainerBinding binding;
    /** Where the screen was opened from, for event tracking. */
    public String root;
    /** The fragment in fragment_container: the call itself. */
    public Fragment currentFragment;
    /** The ringing screen in fragment_connect, removed once the call under it connects. */
    public Fragment callFragment;

    /**
     * Calls a user or anchor: only on an authenticated chat connection, else a toast; the
     * connection also decides who places the call (this account).
     */
    public static void startCallActivity(Context context, String jid, String source, FragmentManager fragmentManager,
                                         String root, int anchorGrade, int superstar, int price) {
        // A missing context or an empty jid returns silently, with no toast.
        if (context == null || TextUtils.isEmpty(jid)) {
            return;
        }
        if (!androidx.activity.n_2.w().isAuthenticated()) {
            Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        VCProto.UserInfo info = SessionManager.getInstance().getUserInfo();
        Intent intent = new Intent(context, MiLiveActivity.class);
        // Before the user info is loaded, the account extra is an empty string.
        intent.putExtra("EXTRA_ACCOUNT", info == null ? "" : info.jid);
        intent.putExtra("EXTRA_CONTACT", jid);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        // This launcher always sends CALL and no fake_ring, so onCreate opens VideoChatFragment
        // for it.
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("anchor_grade", anchorGrade);
        intent.putExtra("superstar", superstar);
        intent.putExtra("price", price);
        // setFlags replaces any other flags; NEW_TASK lets a context that is not an activity start
        // the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Raises a ringing screen from jid that, once answered, calls jid: type FAKE_RING_STORY for a
     * story (storyId and step tell which), FAKE_RING_CALL_BACK for a call back (resourceName is
     * the anchor's resource to reply to).
     */
    public static void startFakeRingActivity(Context context, String jid, String source, String root, String storyId,
                                             int step, String resourceName, int type) {
        VCProto.UserInfo info = SessionManager.getInstance().getUserInfo();
        Intent intent = new Intent(context, MiLiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", info == null ? "" : info.jid);
        intent.putExtra("EXTRA_CONTACT", jid);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        // CALL, not RING: only the fake_ring extra routes this intent to a ringing screen in
        // onCreate.
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        intent.putExtra("resource_name", resourceName);
        // Only 1 and 2 are recognised; any other type opens the ordinary call screen instead.
        intent.putExtra("fake_ring", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live);
        Intent intent = getIntent();
        root = intent.getStringExtra("root");
        // Null when the extra is missing, which the check below sends to finish.
        CallState state = (CallState) intent.getSerializableExtra("EXTRA_CONVER_STATE");
        // Restored fragments come back by themselves.
        if (savedInstanceState != null) {
            // The fields are not saved across recreation, so they are found again by container;
            // the state LiveData is not set on this path.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            callFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_connect);
            return;
        }
        // Opened with no call (from the "call goes on" notification after the call ended): nothing
        // to show.
        if (state != CallState.CALL && state != CallState.RING) {
            finish();
            return;
        }
        // The call fragments read the state to tell a call out from a call in.
        MiApp.instance.stateLiveData.setValue(state);
        // With fake_ring 2 the screen is a CallBackFragment and with 1 a RingingFragment; when the
        // extra is absent it reads 0 and the call screen opens.
        int fakeRing = intent.getIntExtra("fake_ring", 0);
        if (fakeRing == FAKE_RING_STORY || fakeRing == FAKE_RING_CALL_BACK) {
            callFragment = fakeRing == FAKE_RING_CALL_BACK ? new CallBackFragment() : new RingingFragment();
            // The whole extras bundle is passed on, so the fragment sees story_id, step,
            // resource_name and the call extras.
            callFragment.setArguments(intent.getExtras());
            // currentFragment stays null here, so a back press gets the default handling.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_connect, callFragment).commit();
        } else {
            // A call in rings an anchor (MiApp rings no one else): her answering screen.
            currentFragment = state == CallState.RING ? new StarVideoCallFragment() : new VideoChatFragment();
            // The call fragment likewise reads the launcher's extras directly.
            currentFragment.setArguments(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // During a call the call fragment decides; a ringing screen alone may be left.
        if (currentFragment instanceof BackPressHandler && ((BackPressHandler) currentFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped on a configuration change, so rotating the screen during a call keeps the call
        // state.
        if (isFinishing()) {
            MiApp.instance.stateLiveData.setValue(CallState.NORMAL);
        }
    }
}
