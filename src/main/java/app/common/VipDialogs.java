package app.common;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.AbstractImageTextButtonBinding;
import app.databinding.ImageButtonTextBinding;
import app.databinding.SaveMoneyBinding;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.util.VipSuccessAnimator;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

/**
 * Factory helpers for the VIP subscription and coin recharge dialogs, plus the list item binder
 * for subscription products.
 */
final public class VipDialogs {

    /**
     * VIP订阅成功弹框
     */
    public static AlertDialog createVipSubscribeSuccessDialog(FragmentActivity activity) {

        // Inflated with a null parent, so the root's layout params come from the dialog window,
        // not from a container.
        AbstractImageTextButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_vip_subscribe_success, null, false);

        VipSuccessAnimator animator = new VipSuccessAnimator();
        animator.loadInto(binding.iconView);

        // The translucent fullscreen theme lets the dim background set below cover the whole
        // screen; setCancelable(false) means only the action button can close the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();

        // getWindow() can be null before the dialog is shown, so the background is set only when a
        // window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.black_alpha_80)));
        }

        // 监听
        BillingCancelListener listener = new BillingCancelListener(dialog, animator, activity);
        // The listener gets the dialog, the animator and the activity, so one click can end the
        // animation and close the dialog.
        binding.actionButton.setOnClickListener(listener);

        // The caller must show the dialog itself, unlike createRechargeDialog, which shows its
        // dialog before returning.
        return dialog;
    }

    /**
     * Vip订阅商品适配器
     */
    public static final class VipSubscribeItemProvider extends BaseBindingItem<SkuItem, SaveMoneyBinding> {
        public final ItemClickListener2<SkuItem> listener;

        @Override
        public final int getVariableId() {
            return 0;
        }

        public VipSubscribeItemProvider(ItemClickListener2<SkuItem> listener) {
            this.listener = listener;
        }

        @Override
        public final int getLayoutRes() {
            return R.layout.video_vip_subscribe_item_view;
        }

        @Override
        public final void bindItem(BindingViewHolder<SaveMoneyBinding> helper, SkuItem item) {
            super.bindItem(helper, item);
            // 产品item view
            SaveMoneyBinding binding = helper.binding;

            // 折扣tag
            if (item.getDiscount() <= 0) {
                binding.saveMoneyView.setVisibility(View.GONE);
            } else {
                binding.saveMoneyView.setVisibility(View.VISIBLE);
                // Only the fractional part of the discount times 100 is kept, e.g. 0.35 gives 35,
                // while 1.2 gives 20 and 1.0 gives 0.
                int discount = (int) (item.getDiscount() * 100F % 100F);
                String discountValue = MiApp.instance.getResources().getString(R.string.discount, discount);
                binding.saveMoneyView.setText(discountValue);
            }

            // 次数
            CharSequence countValue;
            // Items with no month count show a plain count; subscription items show a pluralised
            // month string instead.
            if (item.getMonths() <= 0) {
                countValue = String.valueOf(item.getCounts());
            } else {
                SpannableString spannableString = new SpannableString(MiApp.instance.getResources().getQuantityString(R.plurals.months, item.getMonths(), item.getMonths()));
                // Styling starts after the digits plus one character, so it assumes the plural
                // string begins with the number followed by a separator. For 12 months the span
                // starts at index 3.
                spannableString.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.black)), String.valueOf(item.getMonths()).length() + 1, spannableString.length(), 0);
                // Same start index as the colour span, so the unit text is both black and shrunk
                // to 46% of the size.
                spannableString.setSpan(new RelativeSizeSpan(0.46f), String.valueOf(item.getMonths()).length() + 1, spannableString.length(), 0);
                countValue = spannableString;
            }
            binding.titleText.setText(countValue);

            // 价格
            String priceValue = item.getPrice();
            TextView priceView = binding.descText;
            priceView.setText(priceValue);

            // 点击监听
            priceView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            // The whole row and the price view both route to the same listener; a null listener
            // makes either click do nothing.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            };
            binding.getRoot().setOnClickListener(clickListener);
        }
    }

    /**
     * 充值弹框
     */
    public static AlertDialog createRechargeDialog(FragmentActivity activity, int count, Runnable cancelCallback) {

        ImageButtonTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_recharge_coins, null, false);

        binding.subtitleView.setText(R.string.not_enough_coins);
        // The count selects the plural form and also fills the format argument.
        binding.titleView.setText(activity.getResources().getQuantityString(R.plurals.video_chat_recharge_dialog_desc, count, count));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.create();

        DismissRunnableClickListener cancelListener = new DismissRunnableClickListener(alertDialog, cancelCallback);
        binding.actionButton.setOnClickListener(cancelListener);

        DialogDismissListener dismissListener = new DialogDismissListener(alertDialog);
        binding.iconView.setOnClickListener(dismissListener);

        alertDialog.setCanceledOnTouchOutside(false);
        // show() throws BadTokenException if the activity window is gone; the dialog is still
        // returned so the caller keeps a reference.
        try {
            alertDialog.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
        return alertDialog;
    }
}
