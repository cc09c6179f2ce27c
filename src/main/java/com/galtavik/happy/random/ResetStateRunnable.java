/*
 * Puts the fragment's match screen back into a known state. With keepUi true it only shows the
 * match layout. With false it hides the layout and clears the sticker choice, slider, countdown,
 * queued presenter message 1, sticker container position and match list. Any exception is printed,
 * so a failure partway through leaves the later steps undone.
 */
package com.galtavik.happy.random;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MatchAdapter;
import app.prefs.ConfigPreferences;

import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.ViewAnimations;

import java.util.ArrayList;

public final class ResetStateRunnable implements Runnable {
    public final QuickMatchFragment2 fragment;
    public final boolean keepUi;

    public ResetStateRunnable(QuickMatchFragment2 fragment, boolean keepUi) {
        this.fragment = fragment;
        this.keepUi = keepUi;
    }

    @Override
    public void run() {
        try {
            fragment.setMatchLayoutVisible(keepUi);

            if (!keepUi) {
                ConfigPreferences.getInstance().putString("selected_sticker_path", "");
                // The presenter and the slider are both set to index 0 so the two stay in step.
                fragment.presenter.graduatedIndexChanged(0);
                fragment.binding.slider.setGraduatedIndex(0);
                fragment.binding.countDownView.cancel();
                fragment.binding.stickerText.setText("");
                if (fragment.presenter instanceof QuickMatchFragment2.QuickMatchPresenter) {
                    QuickMatchFragment2.QuickMatchPresenter presenter =
                            (QuickMatchFragment2.QuickMatchPresenter) fragment.presenter;
                    presenter.handler.removeMessages(1);
                }
                ViewAnimations.animateImageVisibility(fragment.binding.stickerPanel, false);
                ViewAnimations.animateGone(fragment.binding.stickerHint, false);
                fragment.binding.stickerPreview.setBackground(null);
                // In RTL the x position is the screen width minus the container width, for example
                // 1080 - 200 = 880, which places the container against the right edge. In LTR it
                // goes to 0.
                int padding = fragment.binding.stickerContainer.getWidth();
                // getResources needs the fragment to be attached, so the container is not moved
                // otherwise.
                if (fragment.isAdded()) {
                    if (DisplayUtils.isRtl()) {
                        padding = (int) fragment.getResources().getDisplayMetrics().widthPixels - padding;
                    } else {
                        padding = 0;
                    }
                    fragment.binding.stickerContainer.setX(padding);
                }
                RecyclerView.Adapter adapter = fragment.binding.matchRecycler.getAdapter();
                if (adapter instanceof MatchAdapter) {
                    MatchAdapter matchAdapter = ((MatchAdapter) adapter);
                    // Passing a new empty list clears the matches shown in the recycler.
                    matchAdapter.setData(new ArrayList<>());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
