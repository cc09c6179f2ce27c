/*
 * Implements a chat input footer view that can show either a text-entry layout or a hold-to-talk
 * voice layout, and reports the user's actions to a VoiceRecordController supplied by the host.
 * bindUserUi must run first: it inflates the layout, wires the click, switch, text and touch
 * listeners, and creates the TalkTouchListener. setAnchorInfo, setRoot and setTargetJid supply the
 * price, the intercept source and the blocked-user check that every send path reads. Paid status
 * is tracked through the account listener, which is registered while the view is attached and
 * removed on detach together with the listener teardown in destroy.
 */
package com.galtavik.happy.module.chat.footer;

import app.databinding.SettingsBinding;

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
import com.galtavik.happy.module.dialog.AnchorFilter;
import com.galtavik.happy.utility.SwitchButton;
import com.galtavik.happy.utility.UIHelper;

import shop.catalog.HeaderItem;
import shop.catalog.LoadingItem;
import shop.catalog.PlaceholderItem;

import app.analytics.AnalyticsEvents;

import java.io.File;

import account.AccountInfoListener;
import account.SessionManager;

import app.chat.MessageContentFragment;
import app.chat.message2.MessageModule;
import app.chat.message2.TranslationSettings;
import audio.voice.VoiceRecorder;

import app.action.AppPermissions;
import permission.PermissionHelper;
import app.prefs.ConfigPreferences;
import ui.ChatPaywall;

public class MessageChatUserFooter extends FrameLayout implements View.OnClickListener, TextWatcher, SwitchButton.OnCheckedChangeListener, AccountInfoListener {
    public static final int GUIDE_TYPE_VIDEO = 1;
    public static final int GUIDE_TYPE_GIFT = 2;

    /**
     * Set on each press of the talk view by the paywall check, and read by the later move, up and
     * cancel events of the same gesture, so a refused press is ignored until the finger is lifted.
     */
    private boolean isThrowTouchEvent;
    private SettingsBinding mChatFooterBinding;
    private MessageContentFragment.VoiceRecordController mInputStateController;
    private TalkTouchListener mTalkTouchListener;
    private String mRoot;
    private String mTargetJid;
    /**
     * Must be set through setAnchorInfo before any text, picture or voice send, because each of
     * those paths reads its msgChatPrice without a null check.
     */
    private VCProto.UnitPrice unitPrice;

    private ImageButton mSend;
    private EditText mEditText;

    public MessageChatUserFooter(Context context) {
        super(context);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers for account changes so that onChange can re-dim the paid-only buttons while
        // the view is on screen.
        SessionManager.getInstance().addAccountListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SessionManager.getInstance().removeAccountListener(this);
        // Also drops the touch, switch and text listeners so the view stops reacting after it is
        // detached.
        destroy();
    }

    /**
     * Must be called before any method that reads the binding without a null check, such as the
     * mode switches, getGuideView and the send paths.
     */
    public void bindUserUi() {
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_footer, this, true);
        mSend = mChatFooterBinding.closeButton;
        mEditText = mChatFooterBinding.editInput;
        mSend.setOnClickListener(this);
        mChatFooterBinding.micButton.setOnClickListener(this);
        mChatFooterBinding.sendButton.setOnClickListener(this);
        mChatFooterBinding.emojiButton.setOnClickListener(this);
        mChatFooterBinding.backButton.setOnClickListener(this);
        mChatFooterBinding.moreButton.setOnClickListener(this);
        mChatFooterBinding.cameraButton.setOnClickListener(this);
        mChatFooterBinding.switchButton.setOnCheckedChangeListener(this);
        mChatFooterBinding.editInput.addTextChangedListener(this);
        // The switch starts from TranslationSettings, but onCheckedChanged writes to
        // ConfigPreferences, so a toggle only changes the stored preference.
        mChatFooterBinding.switchButton.setChecked(TranslationSettings.getInstance().translation);
        // The same listener instance is kept in a field so that getTalkTouchListener can hand it
        // to the host.
        mChatFooterBinding.titleText.setOnTouchListener(mTalkTouchListener = new TalkTouchListener());
        updatePaidInfo(mChatFooterBinding, ChatPaywall.hasPaidAccess());
    }

    /**
     * Shows the text-entry controls and hides the talk view and its button; changeToVoiceMode does
     * the reverse over the same six views.
     */
    public void changeToInputMode() {
        mChatFooterBinding.titleText.setVisibility(GONE);
        mChatFooterBinding.sendButton.setVisibility(GONE);
        mChatFooterBinding.closeButton.setVisibility(VISIBLE);
        mChatFooterBinding.emojiButton.setVisibility(VISIBLE);
        mChatFooterBinding.switchButton.setVisibility(VISIBLE);
        mChatFooterBinding.editInput.setVisibility(VISIBLE);
    }

    public void changeToVoiceMode() {
        mChatFooterBinding.closeButton.setVisibility(GONE);
        mChatFooterBinding.emojiButton.setVisibility(GONE);
        mChatFooterBinding.switchButton.setVisibility(GONE);
        mChatFooterBinding.editInput.setVisibility(GONE);
        mChatFooterBinding.titleText.setVisibility(VISIBLE);
        mChatFooterBinding.sendButton.setVisibility(VISIBLE);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        final ConfigPreferences preferences = ConfigPreferences.getInstance();
        preferences.putBoolean("is_open_translate", isChecked);
    }

    @Override
    public void onClick(View view) {
        // A click is dropped entirely when the filter reports the target as blocked, so no branch
        // below runs for a blocked target.
        if (AnchorFilter.showIfBlocked(mTargetJid)) {
            return;
        }
        switch (view.getId()) {
            case R.id.gift:
                notifyChangeGift();
                break;
            case R.id.sticker:
                notifyChangeSticker();
                break;
            case R.id.keyboard:
                changeToInputMode();
                notifyChangeInput();
                break;
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.voice:
                if (ChatPaywall.hasPaidAccess()) {
                    // Without the microphone permission the request is sent with request code 3
                    // and the footer stays in its current mode; the user has to tap again once
                    // permission is granted.
                    if (!PermissionHelper.hasPermissions(getContext(), "android.permission.RECORD_AUDIO")) {
                        // Casting the context assumes the view was inflated with an Activity
                        // context.
                        PermissionHelper.requestPermissions((Activity) getContext(), null, 3, "android.permission.RECORD_AUDIO");
                        return;
                    }
                    changeToVoiceMode();
                    notifyChangeToVoice();
                } else {
                    ChatPaywall.showRechargeIntercept(getContext(), "no_paid_user_click_voice_message", mRoot);
                }
                break;
            case R.id.picture:
                // On API 33 and higher the picture flow starts without checking permissions; below
                // that it needs every entry of AppPermissions.permissions, otherwise it requests
                // them with code 4.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notifyPictureMessage();

                } else {
                    if (PermissionHelper.hasPermissions(getContext(), AppPermissions.permissions)) {
                        notifyPictureMessage();
                    } else {
                        PermissionHelper.requestPermissions((Activity) getContext(), null, 4, AppPermissions.permissions);
                    }
                }
                break;
            case R.id.video:
                launchVideoCall();
                break;
        }
    }

    private void updatePaidInfo(SettingsBinding mChatFooterBinding, boolean hasPaidAccess) {
        // Paid users get full opacity, 255; unpaid users get 255 * 0.4 = 102, which dims the emoji
        // and mic buttons.
        int alpha = (int) (255 * (hasPaidAccess ? 1f : 0.4f));
        mChatFooterBinding.emojiButton.setImageAlpha(alpha);
        mChatFooterBinding.micButton.setImageAlpha(alpha);
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (mChatFooterBinding != null) {
            updatePaidInfo(mChatFooterBinding, ChatPaywall.hasPaidAccess());
        }
    }

    private void launchVideoCall() {
        AnalyticsEvents.trackSimpleEvent("event_chatroom_video_chat_click");
        notifyVideoRequest();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Trimming means whitespace-only input such as "  " keeps the inactive send background.
        if (TextUtils.isEmpty(charSequence.toString().trim())) {
            mSend.setBackgroundResource(R.drawable.bg_send);
        } else {
            mSend.setBackgroundResource(R.drawable.bg_send_enable);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void resetEditText() {
        mEditText.setText("");
    }

    public void setInputStateController(MessageContentFragment.VoiceRecordController inputStateController) {
        mInputStateController = inputStateController;
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
    }

    public void setRoot(String mRoot) {
        this.mRoot = mRoot;
    }

    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.onInputModeChange();
        }
    }

    private void notifyChangeGift() {
        if (mInputStateController != null) {
            mInputStateController.onGiftMode();
        }
    }

    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            mInputStateController.onEmojiMode();
        }
    }

    private void notifyChangeToVoice() {
        if (mInputStateController != null) {
            mInputStateController.onVoiceMode();
        }
    }

    /**
     * The paywall check runs first, even when the input is blank; the text is sent only if that
     * check passes and the trimmed text is not empty. The input is cleared just before onText, and
     * only when a controller is set.
     */
    private void notifyTextMessage() {
        PlaceholderItem item = new PlaceholderItem();
        item.position = unitPrice.msgChatPrice;
        item.text = mEditText.getText().toString();
        if (ChatPaywall.checkAudioAccess(item, getContext(), mRoot) && !TextUtils.isEmpty(item.text.trim())) {
            if (mInputStateController != null) {
                resetEditText();
                mInputStateController.onText(item);
            }
        }
    }

    /**
     * Picture sends carry only the price; the controller's onPicture runs only after the image
     * paywall check passes.
     */
    private void notifyPictureMessage() {
        HeaderItem item = new HeaderItem();
        item.position = unitPrice.msgChatPrice;
        if (ChatPaywall.checkImageAccess(item, getContext(), mRoot)) {
            if (mInputStateController != null) {
                mInputStateController.onPicture(item);
            }
        }
    }

    private void notifyVideoRequest() {
        if (mInputStateController != null) {
            mInputStateController.onVideoRequest();
        }
    }

    public void setAnchorInfo(VCProto.UnitPrice unitPrice) {
        this.unitPrice = unitPrice;
    }

    public View getFocusView() {
        return mEditText;
    }

    public void requestViewFocus() {
        mEditText.requestFocus();
    }

    /**
     * Voice mode is inferred from the hidden emoji button, which changeToVoiceMode hides and
     * changeToInputMode shows; the method returns false before binding.
     */
    public boolean isVisibleVoice() {
        return mChatFooterBinding != null && mChatFooterBinding.emojiButton.getVisibility() != VISIBLE;
    }

    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    /**
     * Any positive access level selects the prime video icon and zero or less the plain one;
     * either way the camera button is shown and the progress bar hidden.
     */
    public void updateFooter(int videoAccessLevel) {

        if (mChatFooterBinding == null)
            return;

        if (videoAccessLevel > 0) {
            mChatFooterBinding.cameraButton.setImageResource(R.drawable.ic_prime_video_chat);
        } else {
            mChatFooterBinding.cameraButton.setImageResource(R.drawable.chat_video);
        }

        mChatFooterBinding.cameraButton.setVisibility(VISIBLE);
        mChatFooterBinding.progressBar.setVisibility(GONE);
    }

    /**
     * Returns null for any type other than the two guide constants.
     */
    public View getGuideView(int type) {
        switch (type) {
            case GUIDE_TYPE_VIDEO:
                return mChatFooterBinding.cameraButton;
            case GUIDE_TYPE_GIFT:
                return mChatFooterBinding.backButton;
        }
        return null;
    }

    public void destroy() {
        if (mChatFooterBinding == null)
            return;

        // Only the touch, switch and text listeners are removed; the click listeners stay attached
        // to their buttons.
        mChatFooterBinding.titleText.setOnTouchListener(null);
        mChatFooterBinding.switchButton.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) null);
        mChatFooterBinding.editInput.removeTextChangedListener(this);
    }

    /**
     * Runs the hold-to-talk gesture as a two-state machine: PREPARE means releasing the finger
     * sends the recording, and NORM means the finger has slid far enough upward that releasing
     * discards it.
     */
    public final class TalkTouchListener implements View.OnTouchListener {
        private final static int NORM = 0;
        private final static int PREPARE = 1;

        public int touchState;
        public float startY;
        /**
         * An upward slide of at least 35% of the screen width cancels the recording; on a screen
         * 1080 px wide this is (int) 378.0 = 378 px.
         */
        public final int swipeThreshold = (int) (UIHelper.getScreenWidth(MiApp.instance) * 0.35);
        public boolean isCanceled;

        /**
         * Created on each press and sent unchanged on release, so the price captured at press time
         * is the one used for the message.
         */
        public LoadingItem voiceParams;

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    voiceParams = new LoadingItem();
                    voiceParams.position = unitPrice.msgChatPrice;
                    // The voice paywall check decides whether this whole gesture is processed.
                    isThrowTouchEvent = ChatPaywall.checkVideoAccess(voiceParams, getContext(), mRoot);

                    if (isThrowTouchEvent) {
                        isCanceled = false;

                        event.getRawY();
                        startY = event.getRawY();

                        if (mInputStateController != null) {
                            // The state becomes PREPARE only when a controller exists; otherwise
                            // touchState keeps its value from the previous gesture.
                            touchState = PREPARE;
                            mInputStateController.showRecordingUI(voiceParams);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (isThrowTouchEvent && !isCanceled) {
                        switch (touchState) {
                            // Release after sliding past the threshold: the recording UI is
                            // hidden, the recorder file under the app files directory is deleted
                            // if present, and the recorder is stopped.
                            case NORM:
                                if (mInputStateController != null) {
                                    mInputStateController.hideRecordingUI();
                                    // discard the cancelled recording file
                                    VoiceRecorder recorder = MessageModule.getInstance().getVoiceRecorder();
                                    File file = new File(MiApp.instance.getFilesDir(), recorder.filePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    recorder.stop();
                                }
                                break;
                            case PREPARE:
                                if (mInputStateController != null) {
                                    // Release without a cancelling slide sends the voice message
                                    // using the params built on press.
                                    mInputStateController.sendVoiceMessage(voiceParams);
                                }
                                break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isThrowTouchEvent) {
                        float rawY = event.getRawY();
                        // Distance is measured upward from the press point. For example, with
                        // startY 1500 and rawY 1100 the distance is 400, which reaches the 378
                        // threshold and cancels; sliding back so the distance drops below the
                        // threshold resumes PREPARE and shows the recording state again.
                        if (startY - rawY >= swipeThreshold) {
                            if (touchState == PREPARE && mInputStateController != null) {
                                touchState = NORM;
                                mInputStateController.cancelSendVoice();
                            }
                        } else {
                            if (touchState == NORM && mInputStateController != null) {
                                touchState = PREPARE;
                                mInputStateController.showRecordingState();
                            }
                        }
                    }
                    break;
            }
            // Returning false lets the view's own touch handling run after every event.
            return false;
        }
    }
}
