/*
 * Runs the chat screen with one target. initViews binds the header, message list, footer and the
 * gift and sticker panels to targetJid and the screen's root. It registers the fragment with the
 * thread cache and its recharge listener with the billing dialog manager (both undone in
 * onDestroy), loads the thread and asks the account service about the target. onLoadSuccess then
 * loads the history, and onMessagesLoaded posts the chat guide and may show the feedback bar.
 * Every send of text, voice, gift, sticker or retry goes through subscribeSend, and
 * VoiceRecordController answers the footer, keeping at most one panel open through setPanel.
 */
package app.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;

import account.AccountHelper;
import app.action.ChatConfig;
import app.analytics.AnalyticsEvents;
import app.chat.message.MessageItem;
import app.chat.message.SendStatus;
import app.chat.message2.MessageConvertAction;
import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import app.databinding.ClickableCardBinding;
import app.databinding.MessageChatBinding;
import app.message.ContactInfo;
import app.params.EventParams;
import app.scheduling.ReleaseTask;
import audio.voice.RecordCallback;
import audio.voice.RecordTimerListener;
import audio.voice.VoiceRecorder;

import chat.reply.ChoiceMessageState;
import chat.reply.ReplyClickListener;
import chat.reply.ReplyPanelDismisser;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.DelegatingClickListener;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;

import conversation.ConversationModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import shop.catalog.HeaderItem;
import shop.catalog.LoadingItem;
import shop.catalog.MaterialItem;
import shop.catalog.PlaceholderItem;
import shop.catalog.PropItem;
import shop.catalog.RefreshListener;
import shop.catalog.TypedItem;

import ui.gift.ApiExecutor;

/**
 * The user's chat with an anchor (fragment_message_content): the message list, the input footer
 * that sends text and voice and opens the gift and sticker panels, and the anchor's prices, read
 * once from the account service.
 */
public class MessageContentFragment extends MiAbsMessageFragment<MessageChatBinding>
        implements EmojisView.OnCoinsEnoughListener, RefreshListener, ReplyHost {

    /** Targets whose chat has asked for feedback in this process. */
    public static final HashSet<String> sentFeedbackKeys = new HashSet<>();

    /**
     * 0 until set; getAnchorGrade and the superstar event read it.
     */
    public int grade;
    public int superstar;
    /**
     * Built in initViews with the target's jid; the same object goes to the footer there, and
     * again in reportSuperstarShow once its prices are filled.
     */
    public VCProto.UnitPrice unitPrice;
    public Boolean statusFlag;
    public int inputBarHeight;
    /**
     * Bound once, when the fragment is constructed: if threadHolder is reassigned later, this
     * field keeps the earlier object.
     */
    public final ConversationModel chatSession = threadHolder;
    /** After the coin store closes, the limited offer's countdown screen (RechargeDismissListener). */
    public final RechargeDismissListener rechargeListener = new RechargeDismissListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_content;
    }

    @Override
    public String getRoot() {
        // TextUtils.isEmpty covers null too: a rootId of null or "" gives "chatroom", and
        // "profile" gives "profile".
        return TextUtils.isEmpty(rootId) ? "chatroom" : rootId;
    }

    @Override
    public ImageView getThumbnailView() {
        return binding.imageViewTwo;
    }

    @Override
    public int getAnchorGrade() {
        return grade;
    }

    @Override
    public int getSuperstarLevel() {
        return superstar;
    }

    @Override
    public boolean isFreeMessageEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // A fresh price object each time the views are built, carrying only the jid until the
        // account answer fills it.
        unitPrice = new VCProto.UnitPrice();
        unitPrice.jid = targetJid;
        binding.header.setTargetJid(targetJid);
        setupRecyclerView(binding.recycleView);

        binding.footer.bindUserUi();
        binding.footer.setInputStateController(new VoiceRecordController());
        binding.footer.setTargetJid(targetJid);
        binding.footer.setRoot(getRoot());
        binding.footer.setAnchorInfo(unitPrice);

        binding.giftsView.setFragmentManager(getChildFragmentManager());
        binding.giftsView.setTargetJid(targetJid);
        binding.giftsView.setRoot(getRoot());
        binding.giftsView.setICoinEnoughSendGiftListener(this);
        binding.emojisView.setRoot(getRoot());
        binding.emojisView.setOnStickerClickListener(this);
        binding.emojisView.setiCoinsEnoughSendEmojiListener(this);

        // Both registrations hold this fragment until onDestroy removes them; adding one here
        // without its removal there would keep a destroyed fragment receiving updates.
        MessageModule.getInstance().getThreadCache().listeners.add(this);
        BillingDialogManager.getInstance().addListener(rechargeListener);
        loadThread();

        // The target goes as a one-element array; AccountResponseConsumer handles the answer.
        RequestParams params = RequestParams.create()
                .put("targetJid", new String[]{targetJid}).put("action", ChatConfig.typeVoiceIndex);
        ApiExecutor.execute(ApiProvider.requestAccountService(params), new AccountResponseConsumer(this),
                new ReleaseTask(this, 9));
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base class tears down, so neither the cache nor the billing
        // dialog manager calls into a half-destroyed fragment.
        MessageModule.getInstance().getThreadCache().listeners.remove(this);
        BillingDialogManager.getInstance().removeListener(rechargeListener);
        super.onDestroy();
    }

    /** The thread is known (loadThread bound its peer's profile): her name titles the header, and the first page of its history is loaded. */
    @Override
    public void onLoadSuccess() {
        // A thread without a profile gives the header a null name.
        binding.header.setTargetName(threadHolder.profile == null ? null : threadHolder.profile.getName());
        loadHistory();
    }

    /**
     * The first page is shown, its last message the chat's presence: the chat guide runs (a_2 8:
     * the overlay on a first visit, else the story question or the prompt hint). Once per target
     * and process, a chat with messages asks for feedback.
     */
    @Override
    public void onMessagesLoaded() {
        // Set before the post, so the guide, which runs after the current message, finds the last
        // message.
        chatSession.presence = getLastMessage(this);
        binding.getRoot().post(new androidx.constraintlayout.helper.widget.a_2(this, 8));
        // The key is added only when there are messages, so an empty chat can still ask later. add
        // returns false for a key already in the set, so a second visit to the same target in this
        // process asks nothing.
        if (adapter.getMessageCount() > 0 && sentFeedbackKeys.add(getFeedbackKey())) {
            showFeedbackBar(true);
        }
    }

    /** The back key first closes an open gift or sticker panel. */
    @Override
    public boolean handleBackPressed() {
        // binding is null once the views are gone, and then true is returned at once. Only the
        // frame is hidden here, and the panel inside keeps its visibility; isOpen checks the frame
        // too, so the next gift or sticker tap opens its panel rather than closing it.
        if (binding != null && binding.frameLayout.getVisibility() == View.VISIBLE) {
            binding.frameLayout.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    /** A tap on a failed message's mark sends it again. */
    @Override
    public void onItemDismissed(MessageItem item) {
        // Only a message that failed to send is retried; taps on any other item do nothing.
        if (item.status != SendStatus.SendFailed) {
            return;
        }
        onMessageRetry(item);
        // resend may give null, and then nothing is sent after onMessageRetry.
        Observable send = MessageSenderFactory.resend(threadHolder, item);
        if (send != null) {
            subscribeSend(send, new MessageSendObserver(1));
        }
    }

    /** A gift chosen in the gift panel, or a paid sticker in the sticker panel. */
    @Override
    public void onItemChanged(TypedItem item) {
        // A PropItem is sent as a gift and a MaterialItem as a sticker message; any other item is
        // ignored.
        if (item instanceof PropItem) {
            PropItem prop = (PropItem) item;
            subscribeSend(MessageSenderFactory.sendGift(threadHolder, prop.prop, false, prop.timestamp,
                    "gift_button", null, 0), new MessageSendObserver());
        } else if (item instanceof MaterialItem) {
            VCProto.Material sticker = ((MaterialItem) item).material;
            Observable send = n_2.Y().sendMessageWithSticker(sticker.thumbUrl, sticker.id, sticker.name,
                    threadHolder.getThread(), null, 0);
            // The sticker's result is mapped by MessageConvertAction before the observer gets it,
            // as a voice clip's is.
            subscribeSend(new ObservableMap<>(send, new MessageConvertAction()), new MessageSendObserver());
        }
    }

    @Override
    public void onRefresh() {
        // Only the gift panel's coin count is refreshed, from the gem balance.
        binding.giftsView.updateCoins(AccountHelper.getGemsBalance(), false);
    }

    public final void subscribeSend(Observable send, MessageSendObserver observer) {
        // The send runs on an io thread, and the observer is called on the main thread, where it
        // may touch views.
        send.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** The anchor's grade and prices are known: the footer charges them, the event is sent. */
    public final void reportSuperstarShow() {
        // Without views the footer update is skipped, but the event is still sent.
        if (binding != null) {
            binding.footer.setAnchorInfo(unitPrice);
        }
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("target_jid", targetJid);
        params.put("anchor_grade", String.valueOf(grade));
        params.put("superstar", String.valueOf(superstar));
        AnalyticsEvents.sendEvent("event_chatroom_superstar_show", params);
    }

    /**
     * One key per target, so feedback is asked at most once per target and process.
     */
    public final String getFeedbackKey() {
        return targetJid;
    }

    public final void showFeedbackBar(boolean show) {
        View bar = binding.inputBar.getRoot();
        bar.setVisibility(show ? View.VISIBLE : View.GONE);
        // A hidden bar loses its click listener, so it can't react while gone.
        bar.setOnClickListener(show ? new DelegatingClickListener(this, 3) : null);
    }

    /**
     * The last message is an unanswered story question: its two answers show on the story panel
     * (dialog_story_line_question) over the chat; a tap on one answers it (ReplyClickListener).
     */
    public final boolean showStoryLineQuestion(MessageItem presence) {
        // Only a ContactInfo that isn't enabled and whose thread is a ChoiceMessageState
        // qualifies; false lets the caller fall back to another hint.
        if (!(presence instanceof ContactInfo) || ((ContactInfo) presence).isEnabled()
                || !(presence.thread instanceof ChoiceMessageState)) {
            return false;
        }
        ChoiceMessageState question = (ChoiceMessageState) presence.thread;
        // At least two answers are expected: with fewer, get(1) throws.
        List<String> answers = question.getAnswers();
        // Not attached on inflation; the addView below attaches it once.
        ClickableCardBinding panel = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_story_line_question, binding.frameLayoutThree, false);
        panel.titleView.setText(answers.get(0));
        panel.subtitleView.setText(answers.get(1));
        // One callback is shared by the dismisser and the listener, so both ends of an answer
        // report to this fragment.
        ReplyHost.Callback callback = new ReplyHost.Callback(this);
        ReplyClickListener listener = new ReplyClickListener(answers.get(0), answers.get(1),
                new ReplyPanelDismisser(panel, binding.frameLayoutThree, callback), (ContactInfo) presence,
                question.getIdentifyName(), question, callback);
        // The card and its subtitle view both take taps, each through the same listener.
        panel.setClickListener(listener);
        panel.subtitleView.setOnClickListener(listener);
        binding.frameLayoutThree.addView(panel.getRoot());
        return true;
    }

    @Override
    public final String getTargetJid() {
        return targetJid;
    }

    /**
     * The chosen answer, stored as the user's message of the story (SendReplyMessage, off the main
     * thread), shows in the chat.
     */
    @Override
    public final void showMessage(co.weldania.core.dao.Thread thread, MessageItem item) {
        // View.post runs onMessageForward on the main thread, whatever thread the reply was stored
        // on.
        recyclerView.post(() -> onMessageForward(thread, item));
    }

    @Override
    public final void onPanelHidden() {
    }

    public final void showPromptHint() {
        binding.hintView.setVisibility(View.VISIBLE);
    }

    /** The panel shows (its frame too: the layout keeps the frame closed until a panel opens). */
    public final boolean isOpen(View panel) {
        // Example: gifts that are visible inside a hidden frame count as closed.
        return binding.frameLayout.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE;
    }

    /**
     * null hides both panels and the frame; otherwise the given panel shows, the other hides and
     * the frame opens. Example: onGiftMode with the sticker panel open switches to gifts, and with
     * gifts open it closes them.
     */
    public final void setPanel(View panel) {
        binding.giftsView.setVisibility(panel == binding.giftsView ? View.VISIBLE : View.GONE);
        binding.emojisView.setVisibility(panel == binding.emojisView ? View.VISIBLE : View.GONE);
        binding.frameLayout.setVisibility(panel == null ? View.GONE : View.VISIBLE);
    }

    /**
     * What the footer's buttons and its hold-to-talk gesture ask of the screen. Recording runs on
     * the voice recorder of MessageModule; its last five seconds show as a countdown, and at the
     * 60 s cap the clip is sent.
     */
    public final class VoiceRecordController implements RecordTimerListener, RecordCallback {
        /**
         * Non-null only while a recording is under way: showRecordingUI sets it, and the first
         * sendVoiceMessage clears it.
         */
        public LoadingItem voiceParams;

        public final void onInputModeChange() {
            setPanel(null);
        }

        public final void onGiftMode() {
            setPanel(isOpen(binding.giftsView) ? null : binding.giftsView);
        }

        public final void onEmojiMode() {
            setPanel(isOpen(binding.emojisView) ? null : binding.emojisView);
        }

        public final void onVoiceMode() {
            setPanel(null);
        }

        public final void onText(PlaceholderItem item) {
            subscribeSend(MessageSenderFactory.sendTextMessage(threadHolder.getThread(), item.text, 0),
                    new MessageSendObserver());
        }

        public final void onPicture(HeaderItem item) {
            // The picker opens with DEFAULT_PICK_TYPE.
            showPickMediaDialog(DEFAULT_PICK_TYPE);
        }

        public final void onVideoRequest() {
            startVideoChat(roomType);
        }

        public final void showRecordingUI(LoadingItem params) {
            voiceParams = params;
            // The overlay shows before recording starts.
            binding.frameLayoutTwo.setVisibility(View.VISIBLE);
            showRecordingState();
            VoiceRecorder recorder = MessageModule.getInstance().getVoiceRecorder();
            // The listeners are set before start, so the first tick and any error reach this
            // controller.
            recorder.timerListener = this;
            recorder.callback = this;
            File dir = new File(MiApp.instance.getFilesDir(), "voice");
            // mkdirs creates the folder only the first time; an existing folder is left as it is.
            dir.mkdirs();
            recorder.start(dir.getPath());
        }

        public final void showRecordingState() {
            binding.imageView.setImageResource(R.drawable.message_chat_voice_record_icon);
            binding.counterView.setText(R.string.record_slide_up_cancel);
        }

        /**
         * The overlay switches to its cancel state; showRecordingState restores the record state.
         */
        public final void cancelSendVoice() {
            binding.imageView.setImageResource(R.drawable.message_chat_voice_cancel_record_icon);
            binding.counterView.setText(R.string.cancel_tip);
        }

        public final void hideRecordingUI() {
            binding.frameLayoutTwo.setVisibility(View.GONE);
            // The countdown row is hidden too, since onTick may have shown it.
            binding.linearLayout.setVisibility(View.GONE);
        }

        public final void sendVoiceMessage(LoadingItem params) {
            // The overlay hides even when nothing is sent.
            hideRecordingUI();
            // The 60 s cap may have sent the clip already; the release then sends nothing.
            if (voiceParams == null) {
                return;
            }
            // Cleared first, so only one of onFinish and the release stops the recorder and sends.
            voiceParams = null;
            VoiceRecorder.RecordResult result = MessageModule.getInstance().getVoiceRecorder().stop();
            // A failed stop shows the too-short message and sends nothing.
            if (!result.success) {
                Toast.makeText(getContext(), R.string.record_too_short, Toast.LENGTH_SHORT).show();
                return;
            }
            // a new clip (sendRecord sends a stored message again)
            Observable send = n_2.Y().sendMessageWithRecord(result.filePath, result.duration, threadHolder.getThread(), null, null);
            subscribeSend(new ObservableMap<>(send, new MessageConvertAction()), new MessageSendObserver());
        }

        @Override
        public final void onTick(long secondsLeft) {
            // Shown on the first tick and kept until hideRecordingUI; each tick writes the seconds
            // left, such as 5 down to 1.
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.titleView.setText(String.valueOf(secondsLeft));
        }

        @Override
        public final void onFinish() {
            // The recorder's cap is reached: the clip is sent as if released, and the field
            // cleared there makes the later release do nothing.
            sendVoiceMessage(voiceParams);
        }

        @Override
        public final void onRecordError() {
            // Only the overlay is hidden; nothing is sent.
            hideRecordingUI();
        }
    }
}
