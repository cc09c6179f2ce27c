/*
 * Shows a two-button dialog that cannot be cancelled. It sets no texts, so the labels are whatever
 * the inflated layout holds. The two click listeners are taken from public fields when the view is
 * created, and onStart narrows the window to the screen width less 30 dp on each side.
 */
package app.dialog;

import app.databinding.AbstractThreeTextBinding;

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

public class RetryDialog extends BaseDialogFragment {
    public AbstractThreeTextBinding binding;
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_retry, null, false);
        // The left listener goes on the second text view and the right one on the third. Both must
        // be set before onCreateView runs.
        binding.secondText.setOnClickListener(leftListener);
        binding.thirdText.setOnClickListener(rightListener);

        setCancelable(false);

        return binding.d;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int screenWidth = UIHelper.getScreenWidth(MiApp.instance);
            // On a 1440 px screen where 30 dp is 120 px, the window gets 1200 px.
            int layoutWidth = screenWidth - DensityUtils.dpToPx(30.0F) * 2;

            Window window = dialog.getWindow();
            window.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}
