/*
 * Sets up the quick-chat home: the pager, the bottom tabs, and the link between them. The activity
 * listens for the pager's message icon updates. Static helpers read and write the
 * waiting-for-match flag in the "qc_home" preferences, and the waiting service reads that flag
 * when it starts.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import app.databinding.QcHomeBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

/**
 * Home of the quick-chat role (101): messages, quick match and mine, switched by the bottom tabs,
 * opened on quick match. Whether the user is waiting for a match is kept across launches, so
 * matching resumes when the screen comes back.
 */
public class MiQcHomeActivity extends MiVideoChatActivity<QcHomeBinding> implements QcHomeViewPager.MessageIconListener {
    public static final String PREFS = "qc_home";
    public static final String KEY_WAITING = "waiting_for_match";

    /** The manager-message dialog on screen, if any; a new one dismisses it first. */
    public DialogFragment liveFragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MiQcHomeActivity.class);
        // Like the plain home, it replaces the screens that led to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static boolean isWaitingForMatch(Context context) {
        // False when the key was never written.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_WAITING, false);
    }

    public static void setWaitingForMatch(Context context, boolean waiting) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // isWaitingForMatch reads the new value straight away.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_WAITING, waiting).apply();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qc_home;
    }

    @Override
    public void init() {
        // The pager is initialised before the listeners are attached and a page is selected.
        binding.homePager.init();
        binding.homePager.setUpdateMessageIconListener(this);
        // A tab click already updates its own check marks in QcBottomView before calling this
        // listener, so the listener only switches the page.
        binding.bottomView.listener = binding.homePager::selectPage;
        binding.homePager.selectPage(QcHomeViewPager.INDEX_VIDEO_CHAT);
        // A page selected from code does not go through a tab click, so the check mark is set here
        // by hand to match.
        binding.bottomView.updateCheckUI(QcHomeViewPager.INDEX_VIDEO_CHAT);
    }
}
