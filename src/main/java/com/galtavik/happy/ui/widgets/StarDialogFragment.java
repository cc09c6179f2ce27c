/*
 * Dialog fragment that shows the dialog_star layout and cannot be cancelled from outside. After
 * the first layout pass it shifts a divider down by half the icon's height, and on start it sizes
 * the window to the screen width minus a margin on each side. Tapping the subtitle is routed to a
 * PopupClickListener built with this fragment.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ViewImageThreeTextBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.chat.entry.PopupClickListener;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class StarDialogFragment extends BaseDialogFragment {

    public static final int defaultTopMargin;
    public ViewImageThreeTextBinding binding;

    static {
        defaultTopMargin = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before inflation, so the window is configured before the content exists.
        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_star, container, false);
        binding.subtitle.setOnClickListener(new PopupClickListener(this, 11));
        // A global layout listener is needed because the icon height is 0 until the view has been
        // measured.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Back presses and outside touches no longer close the dialog, so a button in the layout
        // has to do it.
        setCancelable(false);
        return binding.getRoot();
    }

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            // The listener removes itself first, so the margin is set only once even though layout
            // passes repeat.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            final int iconHeight = binding.icon.getHeight();
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.divider.getLayoutParams();
            // For example, an icon 120 px tall gives a top margin of 60, placing the divider at
            // the icon's vertical middle.
            lp.topMargin = iconHeight / 2;
            binding.divider.setLayoutParams(lp);
        }
    };

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog;
        if ((dialog = getDialog()) != null && dialog.getWindow() != null) {
            final int padding = DensityUtils.dp2px(30.0F);
            // For example, a 1080 px screen with a padding of 90 gives a width of 900; the height
            // still wraps the content.
            int width = UIHelper.getScreenWidth(MiApp.instance) - padding * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
