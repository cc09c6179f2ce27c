/*
 * Shows a dialog that cannot be cancelled, with a formatted message and a single button. The
 * message is built from two strings in the fragment arguments, and the button's listener comes
 * from a public field. onStart sets the window width to the screen width minus a side margin.
 */
package app.dialog;

import app.databinding.TripleTextBinding2;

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

public class MigrateSuccessDialog extends BaseDialogFragment {
    public TripleTextBinding2 binding;
    public View.OnClickListener clickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_migrate_success, null, false);

        // Arguments must exist and carry text1 and text2, which fill the description string's two
        // placeholders in that order.
        String salutation = getArguments().getString("text1");
        String nickName = getArguments().getString("text2");
        binding.firstText.setText(getString(R.string.migrate_success_desc, salutation, nickName));

        // The listener is attached only here, so it must be set before the view is created.
        binding.thirdText.setOnClickListener(clickListener);

        setCancelable(false);

        return binding.d;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int screenWidth = UIHelper.getScreenWidth(MiApp.instance);
            // On a 720 px screen where 30 dp is 60 px, the window is 600 px wide, with height
            // wrapping the content.
            int layoutWidth = screenWidth - DensityUtils.dpToPx(30.0F) * 2;

            Window window = dialog.getWindow();
            window.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}
