/*
 * Shows the quick-match screen: a QuickMatchFragment2 in the container, below the transition view.
 * When the screen opens, the transition starts animating. A RandomMatchListener built with the
 * window attributes listens to the transition. updateState, called from outside, shows or hides
 * the transition view by state.
 */
package com.galtavik.happy.random;

import android.os.Bundle;
import android.view.View;

import app.databinding.TransitionBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

/**
 * The random-match screen: the quick-match call fragment in the container, opened behind the
 * purple drop transition. "source" tells where the match was started.
 */
public class MiRandomMatchActivity extends MiVideoChatActivity<TransitionBinding> {
    public static final int STATE_TRANSITION = 0;
    public static final int STATE_MATCHING = 1;

    /** The state a new screen starts in. */
    public static int launchState = STATE_TRANSITION;
    /**
     * Read when the activity object is constructed, so a change to the static launchState affects
     * only screens created after it.
     */
    public int currentState = launchState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_match;
    }

    @Override
    public void init() {
        // After a recreation the fragment manager restores the fragment, so a new one is created
        // and given its arguments only on a first start.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // getStringExtra returns null when no "source" was passed, and the fragment then gets
            // a null source.
            args.putString("source", getIntent().getStringExtra("source"));
            QuickMatchFragment2 fragment = new QuickMatchFragment2();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
        binding.transition.setListener(new RandomMatchListener(this, getWindow().getAttributes()));
        // Only the field is set here; the transition view's visibility changes only through
        // updateState.
        currentState = STATE_MATCHING;
        binding.transition.startAnim();
    }

    /** Shows the screen for the state: the transition only until matching starts. */
    public final void updateState(int state) {
        currentState = state;
        // Any state other than STATE_TRANSITION hides the view.
        binding.transition.setVisibility(state == STATE_TRANSITION ? View.VISIBLE : View.GONE);
    }
}
