/*
 * Dialog asking the user to send a gift to unlock content. The caller must set propId and
 * confirmAction on the instance before showing it. Neither goes through arguments, so a recreated
 * dialog has them null and dismisses itself in onActivityCreated. onCreateView wires the close,
 * cancel and content taps. Only when propId resolves to a prop does it show the gift icon and gem
 * price, mark the send area selected, and give the send button its handler.
 */
package app.chat;

import app.databinding.DialogSendGiftForUnlockBinding;

import app.common.AppHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.DelegatingClickListener;
import com.galtavik.happy.module.live.fragment.BaseLiveDialogFragment;

import callstatus.CallStatusUtil;

import image.ImageLoader;

import app.dialog.DialogDismissListener;

import app.payment2.ClickDispatcher;

public class SendGiftUnlockDialog extends BaseLiveDialogFragment {

    public static final int DEFAULT_INDEX = 0;

    public DialogSendGiftForUnlockBinding binding;

    public String propId;

    public Runnable confirmAction;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (propId == null || confirmAction == null) {
            // The state-loss variant avoids an exception if the dialog's state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_send_gift_for_unlock, null, false);

        binding.closeView.setOnClickListener(new ClickDispatcher(this, 1));
        binding.cancelView.setOnClickListener(new DelegatingClickListener(this, 4));
        // The content area takes its own taps, so they are handled there rather than passed to its
        // parent.
        binding.contentView.setOnClickListener(new NoOpClickListener());

        VCProto.VPBProp prop = AppHelper.findPropById(propId);
        if (prop != null) {
            ImageLoader.load(binding.giftIcon, CallStatusUtil.getIconUrl(prop));
            binding.giftPrice.setText(String.valueOf(prop.gemsPrice));
            binding.sendLayout.setSelected(true);
            binding.sendButton.setOnClickListener(new DialogDismissListener(this, 7));
        }

        return binding.d;
    }
}
