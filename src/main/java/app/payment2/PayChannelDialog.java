/*
 * Launches FillUserInfoActivity for a payment channel and turns its result into a confirm or
 * cancel call on callback. onCreate registers a result launcher whose contract adds the channel's
 * page config, the sku, the channel name and type, and the extra bundle to the launch intent.
 * initViews reads the channel and the bundle from the arguments and then launches. Each early exit
 * dismisses the dialog and cancels through callback when callback is set.
 */
package app.payment2;

import app.databinding.BaseThumbItemBinding;
import app.payment.PaymentChannelHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.userinfo.FillUserInfoActivity;

import callback.ActivityResultDispatcher;

import base.BaseBindingDialogFragment;

/**
 * 补全用户资料的支付，打开填写页并监听其返回结果。
 */
public class PayChannelDialog extends BaseBindingDialogFragment<BaseThumbItemBinding> {

  public PaymentChannelHandler.PaymentDialogListener callback;

  public VCProto.PaymentChannel paymentChannel;
  public Bundle extraBundle;
  public ActivityResultLauncher<Intent> resultLauncher;

  @Override
  public final int getLayoutId() {return R.layout.activity_container;}

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registering in onCreate meets the rule that registerForActivityResult runs before the
    // fragment is started. The parsed result then goes on to ActivityResultDispatcher with code 6.
    resultLauncher = registerForActivityResult(
        new ActivityResultContract<Intent, Object>() {
          @Override
          public final Intent createIntent(Context context, Intent value) {
            Intent input = (Intent) value;
            // Extras are added only when initViews has already read both the channel and the
            // bundle; otherwise the intent is sent without them.
            if (paymentChannel != null && extraBundle != null) {
              input.putExtra("payload", paymentChannel.fuipc);
              input.putExtra("sku", extraBundle.getString("sku"));
              input.putExtra("payment_channel", paymentChannel.channelName);
              input.putExtra("channel_type", paymentChannel.channelType);
              input.putExtra("bundle", extraBundle);
            }
            return input;
          }

          @Override
          public final Object parseResult(int resultCode, @Nullable Intent intent) {
            boolean result = false;
            if (intent != null) {
              result = intent.getBooleanExtra("result", false);
              intent.getStringExtra("reason");
            }
            // Confirmation needs both RESULT_OK and a true "result" extra. A missing intent, a
            // false extra or any other result code counts as a cancel.
            if (result && resultCode == Activity.RESULT_OK) {
              if (callback != null) {
                callback.onConfirm();
              }
            } else {
              if (callback != null) {
                callback.onCancel();
              }
            }
            return intent;
          }
        },
        new ActivityResultDispatcher(this, 6));

  }

  @Override
  public final void initViews() {
    // Without a callback or arguments nothing is launched, and the dialog closes at once.
    if (callback != null && getArguments() != null) {
      paymentChannel = getArguments().getParcelable("payload");
      extraBundle = getArguments().getBundle("bundle");

      if (paymentChannel == null) {
        if (callback != null) {
          callback.onCancel();
        }
        dismissAllowingStateLoss();
        return;
      }

      if (resultLauncher == null) {
        if (callback != null) {
          callback.onCancel();
        }
        dismissAllowingStateLoss();
        return;
      }

      Intent intent = new Intent(requireContext(), FillUserInfoActivity.class);
      resultLauncher.launch(intent);
    } else {
      if (callback != null) {
        callback.onCancel();
      }
      dismissAllowingStateLoss();
    }
  }


  public static final int STATE_NONE = 0;
}
