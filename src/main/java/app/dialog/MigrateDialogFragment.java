package app.dialog;

import app.databinding.PriceCardBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

import image.ImageLoader;

/**
 * Facebook migration dialog showing the avatar and name passed in the arguments.
 */
public class MigrateDialogFragment extends BaseDialogFragment {
    /**
     * Both listeners are read only in onCreateView, so they must be set before the view is
     * created; setting them later has no effect.
     */
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup runs before inflation.
        setupDialogWindow();

        PriceCardBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_facebook_migrate, null, false);
        // The container gets the confirm action and the price text gets the cancel action.
        mBinding.container.setOnClickListener(confirmListener);
        mBinding.priceText.setOnClickListener(cancelListener);

        Bundle args = getArguments();
        // Arguments are optional; without them the image and subtitle keep their layout defaults.
        if (args != null) {
            String avatar = args.getString("avatar");
            ImageLoader.loadImage(mBinding.image, avatar);
            String name = args.getString("name");
            mBinding.subtitleText.setText(name);
        }
        // Not cancelable, so the user must use one of the two click targets.
        setCancelable(false);
        return mBinding.getRoot();
    }


    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // No dialog or window exists when the fragment is not shown as a dialog; then the layout
        // is left unchanged.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // Screen width minus DensityUtils.dp(30) on each side. For example, if dp(30) gives 90 px
        // on a 1080 px screen, the width is 1080 - 180 = 900 px.
        int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dp(30) * 2;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
