/*
 * Non-cancelable fragment dialog shown when creating an order fails; it inflates
 * layout_create_order_failed and wires its second text to PopupClickListener with code 3.
 * onCreateView first prepares the window through setupDialogWindow and then inflates. onStart,
 * once the window exists, sets its width. Back presses, outside touches and cancel requests are
 * all refused.
 */
package payment.dialog;

import app.chat.entry.PopupClickListener;
import app.databinding.ThreeTextBinding2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

/**
 * @Description 创建订单失败弹窗
 */

public class OrderFailedDialog extends BaseDialogFragment {

    public ThreeTextBinding2 binding;
    private static final int KEY_NONE = 0;
    public View.OnClickListener closeListener;

    @Override
    public final void setupDialogWindow() {
        // Runs from onCreateView before the view is inflated, because requestFeature must come
        // before any content is set on the window. KEY_NONE makes BackKeyListener swallow the back
        // key.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new BackKeyListener(OrderFailedDialog.KEY_NONE));
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.bottomDialogAnim);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        setupDialogWindow();
        binding = (ThreeTextBinding2) DataBindingUtil
                .inflate(inflater, R.layout.layout_create_order_failed, container, false);

        binding.secondText.setOnClickListener(new PopupClickListener(this, 3));
        return binding.d;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width minus 30dp on each side. For example, if dpToPx(30f)
            // yields 90 px on a 1080 px screen, the dialog is 900 px wide, and its height wraps
            // the content.
            int width = UIHelper.getScreenWidth(MiApp.instance)
                    - DensityUtils.dpToPx(30f) * 2;
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


}
