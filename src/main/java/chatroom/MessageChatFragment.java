/*
 * Runs one chat screen. initViews picks the footer by peer, wires the footer, gift and sticker
 * panels, registers for thread-cache updates and starts loadThread; onLoadSuccess then titles the
 * header and loads history. Sends go out through Observables subscribed on the io scheduler and
 * observed on the main thread by MessageSendObserver. InputStateController is shared by the footer
 * and this fragment: it opens and closes the panel area through showBottomPanel, which keeps
 * panelOpened in step with the area's visibility, and it drives the voice-record UI and sends the
 * finished clip.
 */
package chatroom;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.n_2;

import app.chat.message.MessageItem;
import app.chat.message.SendStatus;
import app.chat.message2.MessageConvertAction;
import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import app.databinding.ChatFragmentBindingBase;
import audio.voice.RecordCallback;
import audio.voice.RecordTimerListener;
import audio.voice.VoiceRecorder;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.utility.UIHelper;

import config.AppConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import shop.catalog.ItemListener;
import shop.catalog.MaterialItem;
import shop.catalog.TypedItem;

/**
 * The chat of an anchor, and the chats with the service and pay-help accounts
 * (fragment_message_anchor): the message list and the anchor footer, which sends text, pictures and
 * voice and opens the sticker or gift panel below the list. The service chats get the plain footer.
 */
public class MessageChatFragment extends MiAbsMessageFragment<ChatFragmentBindingBase> implements ItemListener {

    /** The sticker or gift panel is open under the list. */
    public boolean panelOpened;
    /**
     * Created in initViews and given to the footer, which calls it for panel and recording
     * changes.
     */
    public InputStateController inputStateController;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_anchor;
    }

    @Override
    public String getRoot() {
        // A null or empty rootId falls back to "chatroom"; the gift and sticker panels are given
        // this same value.
        return TextUtils.isEmpty(rootId) ? "chatroom" : rootId;
    }

    @Override
    public ImageView getThumbnailView() {
        return binding.emojiIcon;
    }

    @Override
    public void initViews() {
        binding.chatHeader.setTargetJid(targetJid);
        setupRecyclerView(binding.messageList);
        // Our own jid or the pay-help service name gets the office footer; any other peer gets the
        // anchor footer.
        if (TextUtils.equals(AppConfig.instance.getJid(), targetJid)
                || TextUtils.equals(XMPPManager.shared().getPayHelpServiceName(), targetJid)) {
            binding.chatFooter.bindOfficeUi();
        } else {
            binding.chatFooter.bindAnchorUi();
        }
        inputStateController = new InputStateController(this);
        binding.chatFooter.setInputStateController(inputStateController);
        binding.chatFooter.setTargetJid(targetJid);
        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setTargetJid(targetJid);
        binding.giftsView.setRoot(getRoot());
        binding.emojisView.setRoot(getRoot());
        binding.emojisView.setOnStickerClickListener(this);

        // Added here and removed in onDestroy; otherwise the shared listener list would keep
        // holding this fragment.
        MessageModule.getInstance().getThreadCache().listeners.add(this);
        loadThread();
    }

    @Override
    public void onDestroy() {
        MessageModule.getInstance().getThreadCache().listeners.remove(this);
        super.onDestroy();
    }

    /** The thread is known (loadThread bound its peer's profile): her name (Official, as the list names it) titles the header, and the first page of its history is loaded. */
    @Override
    public void onLoadSuccess() {
        // Our own jid gets the official string; any other peer gets the profile's name, or null
        // when no profile was loaded.
        binding.chatHeader.setTargetName(TextUtils.equals(AppConfig.instance.getJid(), targetJid) ? getString(R.string.official)
                : threadHolder.profile == null ? null : threadHolder.profile.getName());
        loadHistory();
    }

    /** The back key first closes an open panel. */
    @Override
    public boolean handleBackPressed() {
        // With no binding or no open panel, nothing changes and true is returned. Otherwise both
        // panels and the area are hidden (panelOpened turns false) and false is returned.
        if (binding != null && panelOpened) {
            inputStateController.resetPanels();
            return false;
        }
        return true;
    }

    /** A tap on a failed message's mark sends it again. */
    @Override
    public void onItemDismissed(MessageItem item) {
        // Only SendFailed items are resent; a tap on any other status does nothing.
        if (item.status != SendStatus.SendFailed) {
            return;
        }
        // onMessageRetry runs first; if resend then returns null, nothing is subscribed and no
        // send happens.
        onMessageRetry(item);
        Observable send = MessageSenderFactory.resend(threadHolder, item);
        if (send != null) {
            // Subscribed on the io scheduler and observed on the main thread, so the observer can
            // touch the views.
            send.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MessageSendObserver(1));
        }
    }

    /** A sticker chosen in the sticker panel is sent. */
    @Override
    public void onItemChanged(TypedItem item) {
        // Only MaterialItem choices are sent; other TypedItem kinds are ignored.
        if (item instanceof MaterialItem) {
            com.galtavik.happy.module.api.protocol.nano.VCProto.Material sticker = ((MaterialItem) item).material;
            Observable send = n_2.Y().sendMessageWithSticker(sticker.thumbUrl, sticker.id, sticker.name,
                    threadHolder.getThread(), null, 0);
            // MessageConvertAction maps each emitted value before MessageSendObserver sees it; the
            // threading is the same as for the retry.
            new ObservableMap<>(send, new MessageConvertAction())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MessageSendObserver());
        }
    }

    public void hideKeyboard() {
        View focus = binding.chatFooter.getFocusView();
        if (focus instanceof EditText) {
            UIHelper.hideSystemKeyBoard(getContext(), (EditText) focus);
        }
        // Cleared even when the focus isn't an EditText and no hide was requested.
        inputStateController.keyboardShown = false;
    }

    /** The footer's picture button: the picker opens. */
    public void selectPicture(int pickType) {
        // pickType is passed to the picker dialog unchanged.
        showPickMediaDialog(pickType);
    }

    /** Shows (View.VISIBLE, sized as the keyboard) or hides the panel area under the list. */
    public static void showBottomPanel(MessageChatFragment fragment, int visibility) {
        ChatFragmentBindingBase binding = fragment.binding;
        if (visibility == View.VISIBLE) {
            // The area is resized only when opening, so closing keeps the last height.
            fragment.adjustKeyboardLayout(binding.frameContainer);
        }
        binding.frameContainer.setVisibility(visibility);
        // Any value other than VISIBLE, INVISIBLE included, counts as closed; the fragment's
        // binding must be non-null.
        fragment.panelOpened = visibility == View.VISIBLE;
    }

    /**
     * What the anchor footer asks of the screen: closing the panels, and the hold-to-talk recording
     * on MessageModule's voice recorder, whose last five seconds show as a countdown and whose 60 s
     * cap sends the clip.
     */
    public static final class InputStateController implements RecordTimerListener, RecordCallback {
        /**
         * The fragment that created it; every method reads its binding, so none may run once that
         * is null.
         */
        public final MessageChatFragment this$0;
        /**
         * hideKeyboard clears it; no method in this class sets it.
         */
        public boolean keyboardShown;
        public final AnimationDrawable recordAnimation = new AnimationDrawable();

        public InputStateController(MessageChatFragment fragment) {
            this$0 = fragment;
        }

        /**
         * Closes both panels and then the area, which sets panelOpened to false through
         * showBottomPanel.
         */
        public void resetPanels() {
            ChatFragmentBindingBase binding = this$0.binding;
            binding.stickerPanel.setVisibility(View.GONE);
            binding.giftPanel.setVisibility(View.GONE);
            showBottomPanel(this$0, View.GONE);
        }

        public void showRecordingState() {
            ChatFragmentBindingBase binding = this$0.binding;
            binding.recordIcon.setImageResource(R.drawable.message_chat_voice_record_icon);
            binding.recordTip.setText(R.string.record_slide_up_cancel);
            recordAnimation.start();
        }

        /** The recording UI goes; the clip itself is dropped by the footer. */
        public void cancelRecording() {
            // Swaps the recording view for the idle view and hides the countdown footer; the
            // recorder itself isn't stopped here.
            ChatFragmentBindingBase binding = this$0.binding;
            recordAnimation.stop();
            binding.recordingView.setVisibility(View.GONE);
            binding.recordIdleView.setVisibility(View.VISIBLE);
            binding.footerContainer.setVisibility(View.GONE);
        }

        /** The finger is lifted (or the cap reached): a clip over one second is sent. */
        public void finishRecording() {
            // Returns when the recording view isn't shown, so a second call (onFinish after the
            // finger is lifted, or the reverse) neither stops the recorder nor sends again,
            // because the first call's cancelRecording hid the view.
            if (this$0.binding.recordingView.getVisibility() != View.VISIBLE) {
                return;
            }
            // The UI is reset before stop, so the guard above already blocks a repeat call.
            cancelRecording();
            VoiceRecorder.RecordResult result = MessageModule.getInstance().getVoiceRecorder().stop();
            // A failed result shows the too-short toast and sends nothing.
            if (!result.success) {
                Toast.makeText(this$0.getContext(), R.string.record_too_short, Toast.LENGTH_SHORT).show();
                return;
            }
            // a new clip (sendRecord sends a stored message again)
            new ObservableMap<>(n_2.Y().sendMessageWithRecord(result.filePath, result.duration, this$0.threadHolder.getThread(), null, null), new MessageConvertAction())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this$0.new MessageSendObserver());
        }

        @Override
        public void onTick(long secondsLeft) {
            // Each tick shows the footer and writes the seconds as plain text, so 3 appears as
            // "3"; cancelRecording hides the footer again.
            this$0.binding.footerContainer.setVisibility(View.VISIBLE);
            this$0.binding.titleText.setText(String.valueOf(secondsLeft));
        }

        @Override
        public void onFinish() {
            finishRecording();
        }

        @Override
        public void onRecordError() {
            // An error only resets the UI; no clip is sent and the recorder isn't stopped from
            // here.
            cancelRecording();
        }
    }
}
