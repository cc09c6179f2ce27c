/*
 * Builds an AlertDialog around the dialog_choose_payment_result layout with two tappable texts,
 * and only exposes it through the dialog field, so the caller has to call show on it. The first
 * text runs the given listener and then dismisses the dialog through DismissingClickListener. The
 * second passes the listener to ViewClickListener with code 1, and touches outside the dialog are
 * ignored.
 */
package payment.dialog;

import app.chat.entry.ActionClickListener;
import app.databinding.ThreeTextBinding;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.intent.ViewClickListener;

/**
 * 选择支付结果弹窗
 */
public final class ChoosePaymentResultDialog {

    public final AlertDialog dialog;

    public ChoosePaymentResultDialog(Context context,
                                     final ActionClickListener actionListener) {
        dialog = new AlertDialog.Builder(context).create();

        ThreeTextBinding binding =
                (ThreeTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.dialog_choose_payment_result, null, false);
        binding.firstText.setOnClickListener(new DismissingClickListener(this, actionListener));
        binding.secondText.setOnClickListener(new ViewClickListener(1, this, actionListener));

        // 展示
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(binding.d);
    }

}
