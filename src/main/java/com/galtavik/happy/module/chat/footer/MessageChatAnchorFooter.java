/*
 * A chat input bar that inflates one of two layouts (anchor or office) only when bindAnchorUi or
 * bindOfficeUi is called. Clicks are checked against a block filter for the current target and
 * then handed to the owning chat fragment through the InputStateController, which opens gift or
 * sticker panels, picks pictures or switches between keyboard and voice input. Text is sent
 * through the message module's sender off the main thread. The nested TalkTouchListener runs
 * hold-to-talk recording, where sliding up cancels. Most actions do nothing until
 * setInputStateController has been called.
 */
package com.galtavik.happy.module.chat.footer;

import app.analytics.AnalyticsEvents;
import audio.voice.VoiceRecorder;
import app.databinding.ChatFragmentBindingBase;
import app.databinding.EditBarBinding;
import app.databinding.SmsLoginBinding;
import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import app.chat.message2.TranslationSettings;
import chatroom.AccountInfoDialog;
import chatroom.MessageChatFragment;
import app.action.AppPermissions;
import app.params.EventParams;
import permission.PermissionHelper;
import app.prefs.ConfigPreferences;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.module.dialog.AnchorFilter;
import com.galtavik.happy.ui.widgets.SMSCountDownView;
import com.galtavik.happy.utility.SwitchButton;
import com.galtavik.happy.utility.UIHelper;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageChatAnchorFooter extends FrameLayout implements View.OnClickListener, TextWatcher, SwitchButton.OnCheckedChangeListener {
    /**
     * Only one binding is set, depending on which bind method ran, and the other stays null.
     */
    private EditBarBinding mChatOfficeBinding;
    private SmsLoginBinding mChatFooterBinding;
    private EditText mEditText;
    /**
     * These two point into whichever layout was bound last and stay null before any bind call.
     */
    private ImageButton mSend;
    /**
     * While this is null, every notify method returns without acting.
     */
    private MessageChatFragment.InputStateController mInputStateController;
    private TalkTouchListener mTalkTouchListener;
    private String mTargetJid;

    /**
     * Constructors inflate nothing, so the view stays empty until a bind method is called.
     */
    public MessageChatAnchorFooter(Context context) {
        super(context);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Besides wiring clicks, this makes mSend and mEditText follow the anchor layout, so text
     * watching and the send-button styling apply to it. The translation switch starts from
     * TranslationSettings, and the touch listener is kept so getTalkTouchListener can return it.
     */
    public void bindAnchorUi() {
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_anchor_footer, this, true);
        mSend = mChatFooterBinding.backButton;
        mEditText = mChatFooterBinding.phoneInput;
        mSend.setOnClickListener(this);
        mChatFooterBinding.closeButton.setOnClickListener(this);
        mChatFooterBinding.eyeButton.setOnClickListener(this);
        mChatFooterBinding.helpButton.setOnClickListener(this);
        mChatFooterBinding.clearButton.setOnClickListener(this);
        mChatFooterBinding.sendButton.setOnClickListener(this);
        mChatFooterBinding.switchButton.setOnCheckedChangeListener(this);
        mChatFooterBinding.phoneInput.addTextChangedListener(this);
        mChatFooterBinding.switchButton.setChecked(TranslationSettings.getInstance().translation);
        mChatFooterBinding.hintText.setOnTouchListener(mTalkTouchListener = new TalkTouchListener());
    }

    /**
     * The office layout has no switch, countdown or hold-to-talk, so the anchor-only setters,
     * which check for null, do nothing here.
     */
    public void bindOfficeUi() {
        mChatOfficeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_office_footer, this, true);
        mSend = mChatOfficeBinding.rightButton;
        mEditText = mChatOfficeBinding.editText;
        mSend.setOnClickListener(this);
        mChatOfficeBinding.leftButton.setOnClickListener(this);
        mChatOfficeBinding.editText.addTextChangedListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    /**
     * The null checks let this run whichever layout was bound, or before any bind.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.hintText.setOnTouchListener(null);
            mChatFooterBinding.switchButton.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) null);
            mChatFooterBinding.phoneInput.removeTextChangedListener(this);
        }
        if (mChatOfficeBinding != null) {
            mChatOfficeBinding.editText.removeTextChangedListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click first passes through the block filter for the current target, and a true
        // result swallows it.
        if (AnchorFilter.showIfBlocked(mTargetJid)) {
            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.gift:
                notifyChangeGift();
                break;
            case R.id.sticker:
                notifyChangeSticker();
                break;
            case R.id.picture:
                // From Android 13 (TIRAMISU) on, picking a picture skips the media-permission
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notifyPictureMessage();
                    return;
                }
                Context context = getContext();
                String[] permissions = AppPermissions.mediaPermissions;
                if (!PermissionHelper.hasPermissions(context, permissions)) {
                    // The context is cast to Activity, so the view must be hosted in one. After
                    // requesting permission the method returns, so no picture is picked on this
                    // click.
                    PermissionHelper.requestPermissions((Activity) getContext(), null, 4, permissions);
                    return;
                }
                notifyPictureMessage();
                break;
            case R.id.voice:
                if (!PermissionHelper.hasPermissions(getContext(), "android.permission.RECORD_AUDIO")) {
                    PermissionHelper.requestPermissions((Activity) getContext(), null, 3, "android.permission.RECORD_AUDIO");
                    return;
                } else {
                    // The layout switches to voice mode before the fragment is notified.
                    changeToVoiceMode();
                    notifyChangeToVoice();
                }
                break;
            case R.id.keyboard:
                changeToInputMode();
                notifyChangeInput();
                break;
        }
    }

    /**
     * This needs bindAnchorUi to have run, since the anchor binding is used without a null check.
     * It undoes changeToVoiceMode.
     */
    public void changeToInputMode() {
        mChatFooterBinding.eyeButton.setVisibility(GONE);
        mChatFooterBinding.hintText.setVisibility(GONE);
        mChatFooterBinding.backButton.setVisibility(VISIBLE);
        mChatFooterBinding.helpButton.setVisibility(VISIBLE);
        mChatFooterBinding.switchButton.setVisibility(VISIBLE);
        mChatFooterBinding.phoneInput.setVisibility(VISIBLE);
    }

    public boolean isVisibleVoice() {
        // Voice mode is detected by the help button being hidden. The result is false when the
        // anchor layout is not bound.
        return mChatFooterBinding != null && mChatFooterBinding.helpButton.getVisibility() != VISIBLE;
    }

    public void changeToVoiceMode() {
        mChatFooterBinding.backButton.setVisibility(GONE);
        mChatFooterBinding.helpButton.setVisibility(GONE);
        mChatFooterBinding.switchButton.setVisibility(GONE);
        mChatFooterBinding.phoneInput.setVisibility(GONE);
        mChatFooterBinding.hintText.setVisibility(VISIBLE);
        mChatFooterBinding.eyeButton.setVisibility(VISIBLE);
    }

    /**
     * The fragment is reached through the controller's this$0, and the keyboard is shown for the
     * edit text of the fragment's own footer.
     */
    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.resetPanels();
            MessageChatFragment fragment = mInputStateController.this$0;
            ChatFragmentBindingBase binding = (ChatFragmentBindingBase) fragment.binding;
            binding.chatFooter.requestViewFocus();
            UIHelper.showSystemKeyBoard(fragment.getContext(), (EditText) binding.chatFooter.getFocusView());
        }
    }

    /**
     * If a panel is already open, only the keyboard is hidden. Otherwise the footer leaves voice
     * mode and opens the bottom panel. The gift panel is set INVISIBLE rather than GONE before the
     * sticker panel is shown.
     */
    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            MessageChatFragment fragment = mInputStateController.this$0;
            ChatFragmentBindingBase binding = (ChatFragmentBindingBase) fragment.binding;
            if (fragment.panelOpened) {
                if (mInputStateController.keyboardShown) {
                    fragment.hideKeyboard();
                }
            } else {
                if (binding.chatFooter.isVisibleVoice()) {
                    binding.chatFooter.changeToInputMode();
                }
                MessageChatFragment.showBottomPanel(fragment, 0);
            }
            if (binding.giftPanel.getVisibility() == VISIBLE) {
                binding.giftPanel.setVisibility(INVISIBLE);
            }
            binding.stickerPanel.setVisibility(VISIBLE);
        }
    }

    private void notifyChangeGift() {
        if (mInputStateController != null) {
            MessageChatFragment fragment = mInputStateController.this$0;
            ChatFragmentBindingBase binding = (ChatFragmentBindingBase) fragment.binding;
            boolean panelOpened = fragment.panelOpened;
            if (panelOpened) {
                if (mInputStateController.keyboardShown) {
                    fragment.hideKeyboard();
                }
            } else {
                if (binding.chatFooter.isVisibleVoice()) {
                    binding.chatFooter.changeToInputMode();
                }
                fragment.panelOpened = true;
                MessageChatFragment.showBottomPanel(fragment, 0);
            }
            if (binding.stickerPanel.getVisibility() == VISIBLE) {
                binding.stickerPanel.setVisibility(INVISIBLE);
            }
            // Report only when the gift panel was not already on screen
            if (binding.giftPanel.getVisibility() != VISIBLE || !panelOpened) {
                EventParams params = AnalyticsEvents.newCommonParams();
                params.put("is_user", String.valueOf(false));
                AnalyticsEvents.sendEvent("event_chatroom_gift_footer_show", params);
            }
            binding.giftPanel.setVisibility(VISIBLE);
        }
    }

    /**
     * This acts only when a panel is open: it resets panels, hides the keyboard, then posts an
     * AccountInfoDialog runnable after 200 ms.
     */
    private void notifyChangeToVoice() {
        if (mInputStateController != null) {
            MessageChatFragment fragment = mInputStateController.this$0;
            if (fragment.panelOpened) {
                mInputStateController.resetPanels();
                if (mInputStateController.keyboardShown) {
                    fragment.hideKeyboard();
                }
                fragment.handler.postDelayed(new AccountInfoDialog(fragment), 200L);
            }
        }
    }

    /**
     * Whitespace-only input is ignored, but non-blank text is sent untrimmed. The send runs on the
     * IO scheduler, and its result reaches the fragment's MessageSendObserver on the main thread.
     */
    private void notifyTextMessage() {
        String content = mEditText.getText().toString();
        if (!TextUtils.isEmpty(content.trim()) && mInputStateController != null) {
            // Clearing the text fires onTextChanged, which returns the send button to its idle
            // background.
            resetEditText();
            MiAbsMessageFragment fragment = mInputStateController.this$0;
            MessageSenderFactory sender = MessageModule.getInstance().getMessageSender();
            co.weldania.core.dao.Thread thread = fragment.threadHolder.getThread();
            sender.sendTextMessage(thread, content, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fragment.new MessageSendObserver());
        }
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    private void notifyPictureMessage() {
        if (mInputStateController != null) {
            mInputStateController.this$0.selectPicture(0);
        }
    }

    /**
     * Does nothing before a bind method has set mEditText.
     */
    public void requestViewFocus() {
        if (mEditText != null) {
            mEditText.requestFocus();
        }
    }

    public void setInputStateController(MessageChatFragment.InputStateController controller) {
        this.mInputStateController = controller;
    }

    public View getFocusView() {
        return mEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * For example, "  " trims to empty and shows bg_send, while " hi" shows bg_send_enable.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mSend.setBackgroundResource(R.drawable.bg_send_enable);
        } else {
            mSend.setBackgroundResource(R.drawable.bg_send);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    /**
     * The stored target feeds the block filter in onClick, and it reaches the countdown only with
     * the anchor layout.
     */
    public void setTargetJid(String toJid) {
        this.mTargetJid = toJid;
        if (mChatFooterBinding != null && mChatFooterBinding.countDownView != null) {
            mChatFooterBinding.countDownView.setTargetJid(toJid);
        }
    }
    /**
     * The flag is inverted: true hides the avatar view with INVISIBLE, which keeps its space in
     * the layout.
     */
    public void setInputDivideVisable(boolean verifyVisable) {
        if (mChatFooterBinding != null && mChatFooterBinding.avatarView != null) {
            mChatFooterBinding.avatarView.setVisibility(verifyVisable ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void setSmsVisible(boolean isVisible) {
        if (mChatFooterBinding != null && mChatFooterBinding.countDownView != null) {
            mChatFooterBinding.countDownView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        // Showing the SMS countdown therefore hides the avatar view, and hiding it shows the
        // avatar view again.
        setInputDivideVisable(isVisible);
    }

    public void setSmsCountDown(VCProto.RewardSMSStatus status) {
        if (mChatFooterBinding != null && mChatFooterBinding.countDownView != null) {
            mChatFooterBinding.countDownView.setRewardSmsStatus(status, new SMSCountDownView.HintCallback() {
            });
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The choice is stored in ConfigPreferences under "is_open_translate", not written back to
        // TranslationSettings.
        ConfigPreferences.getInstance().putBoolean("is_open_translate", isChecked);
    }

    /**
     * State 1 means recording, which sends on release. State 0 means slid past the threshold,
     * which cancels on release. The threshold is 35% of screen width but is compared with vertical
     * travel. For example, a width of 1080 px gives 378 px.
     */
    public final class TalkTouchListener implements OnTouchListener {
        public final int slideThreshold = (int) (UIHelper.getScreenWidth(MiApp.instance) * 0.35);
        public float startY;
        public int state;
        public boolean canceled;

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                // Pressing switches the fragment to its recording views, stops any audio playback,
                // points the recorder's callbacks at the controller, and starts recording with the
                // app's files directory as the argument.
                case MotionEvent.ACTION_DOWN:
                    this.canceled = false;
                    motionEvent.getRawY();
                    this.startY = motionEvent.getRawY();
                    if (mInputStateController != null) {
                        this.state = 1;
                        MessageChatFragment fragment = mInputStateController.this$0;
                        ChatFragmentBindingBase binding = (ChatFragmentBindingBase) fragment.binding;
                        binding.recordingView.setVisibility(VISIBLE);
                        binding.recordIdleView.setVisibility(GONE);
                        mInputStateController.showRecordingState();
                        MessageModule.getInstance().getAudioPlayer().finish();
                        String userId = MiApp.instance.getFilesDir().getPath();
                        VoiceRecorder recorder = MessageModule.getInstance().getVoiceRecorder();
                        recorder.callback = mInputStateController;
                        recorder.timerListener = mInputStateController;
                        recorder.start(userId);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float lastY = motionEvent.getRawY();
                    // Sliding up past the threshold marks the recording for cancel on release
                    if ((this.startY - lastY) >= slideThreshold) {
                        if (this.state == 1 && mInputStateController != null) {
                            this.state = 0;
                            MessageChatFragment fragment = mInputStateController.this$0;
                            ChatFragmentBindingBase binding = (ChatFragmentBindingBase) fragment.binding;
                            binding.recordIcon.setImageResource(R.drawable.message_chat_voice_cancel_record_icon);
                            binding.recordTip.setText(fragment.getContext().getString(R.string.cancel_tip));
                            mInputStateController.recordAnimation.stop();
                        }
                    } else if (this.state == 0 && mInputStateController != null) {
                        this.state = 1;
                        mInputStateController.showRecordingState();
                    }
                    break;
                // A system cancel is handled like a finger release.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (!this.canceled) {
                        if (this.state == 0) {
                            if (mInputStateController != null) {
                                // On cancel, the recorded file is deleted before the recorder is
                                // stopped.
                                mInputStateController.cancelRecording();
                                VoiceRecorder recorder = MessageModule.getInstance().getVoiceRecorder();
                                Context appContext = MiApp.instance;
                                String fileName = recorder.filePath;
                                File file = new File(fileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                                recorder.stop();
                            }
                        } else if (this.state == 1 && mInputStateController != null) {
                            mInputStateController.finishRecording();
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the view's own touch handling run as well.
            return false;
        }
    }
}
