/*
 * Shows a dialog that cannot be cancelled, with a title and two buttons whose texts are string
 * resource ids passed through the fragment arguments. newInstance stores the ids, and onCreateView
 * inflates the layout and attaches the two click listeners held in public fields. onStart then
 * sizes the window to the screen width less a side margin.
 */
package app.dialog;

import app.databinding.TripleTextBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

public class ChoiceDialog extends BaseDialogFragment {
    public TripleTextBinding binding;
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;

    /**
     * Stores the title id with fixed quit and retry labels. The listeners are not part of the
     * arguments and must be set on the returned instance.
     */
    public static ChoiceDialog newInstance(int title) {
        ChoiceDialog dialog = new ChoiceDialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("leftText", R.string.quit);
        args.putInt("rightText", R.string.retry);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_skip, null, false);
        // Arguments must be present, as newInstance sets them. The title goes to the third text
        // view and the labels to the first and second.
        binding.thirdText.setText(getArguments().getInt("title"));
        binding.firstText.setText(getArguments().getInt("leftText"));
        binding.secondText.setText(getArguments().getInt("rightText"));
        // The listeners are read only here, so they must be assigned before the view is created; a
        // later assignment does not reach the buttons.
        binding.firstText.setOnClickListener(leftListener);
        binding.secondText.setOnClickListener(rightListener);

        setCancelable(false);

        return binding.d;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int screenWidth = UIHelper.getScreenWidth(MiApp.instance);
            // Leaves 30 dp on each side: on a 1080 px screen where 30 dp is 90 px, the window is
            // 900 px wide and its height follows the content.
            int layoutWidth = screenWidth - DensityUtils.dpToPx(30.0F) * 2;

            Window window = dialog.getWindow();
            window.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}
