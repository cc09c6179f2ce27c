/*
 * Dialog offering to unlock a paid private image or video message. onCreateView reads root and the
 * unlock model from the arguments, logs a show event, and fills the title and message with the
 * price. It then hands the unlock button to UnlockClickListener. The disposables created there are
 * shared with that listener and with RechargeResultListener, and are disposed when the dialog is
 * dismissed. onStart then sets the window width.
 */
package app.chat;

import app.databinding.FragmentUnlockMessageBinding;

import app.analytics.AnalyticsEvents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.model.UnlockMessageModel;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

import account.SessionManager;

import app.params.EventParams;

import io.reactivex.disposables.CompositeDisposable;
public class UnlockMessageDialog extends BaseDialogFragment {

    /**
     * Created in each onCreateView; onDismiss disposes it, which cancels any unlock request still
     * running.
     */
    public CompositeDisposable disposables;

    /**
     * Null when the arguments hold no unlock_message_model; the unlock button then gets no
     * handler, and setupDialogWindow is skipped.
     */
    public UnlockMessageModel messageModel;

    public FragmentUnlockMessageBinding binding;

    public String root;

    public static final int DEFAULT_INDEX = 0;

    public interface UnlockDialogCallback {
    }

    public UnlockDialogCallback callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unlock_message, container, false);
        root = getArguments().getString("root", "");
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Created before the model is read, so the listeners wired below have a set to add their
        // requests to.
        disposables = new CompositeDisposable();
        if (getArguments() != null) {
            messageModel = getArguments().getParcelable("unlock_message_model");
            if (messageModel != null) {
                EventParams eventParams = AnalyticsEvents.newCommonParams();
                eventParams.put("price", String.valueOf(messageModel.price));
                eventParams.put("message_id", messageModel.messageId);
                eventParams.put("targetJid", messageModel.targetJid);
                eventParams.put("category", messageModel.category);
                eventParams.put("url", messageModel.url);
                eventParams.put("jid", SessionManager.getCurrentJid());
                AnalyticsEvents.sendEvent("event_unlock_message_show", eventParams);

                // Category private_img selects the image title; any other category, including
                // null, selects the video title.
                binding.titleText.setText(TextUtils.equals(messageModel.category, "private_img") ? getString(R.string.unlock_message_image, messageModel.price) : getString(R.string.unlock_message_video, messageModel.price));
                binding.messageText.setText(getString(R.string.unlock_message, messageModel.price));
                binding.unlockButton.setOnClickListener(new UnlockClickListener(this));

                setupDialogWindow();
            }
        }

        return binding.d;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // After dispose, a CompositeDisposable disposes anything added later, so a request issued
        // after dismissal is cancelled at once.
        disposables.dispose();
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen minus 40 dp on each side; 1080 px at 3x density gives 1080 -
            // 120 * 2 = 840 px. The height wraps the content.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DensityUtils.dp2px(40f) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
