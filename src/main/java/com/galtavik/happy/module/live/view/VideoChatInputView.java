/*
 * Text input panel for a video chat whose visibility follows the soft keyboard: showView makes it
 * visible and raises the keyboard, and hideView hides it and lowers the keyboard. Both go through
 * updateInputVision, which compares the current translation and visibility with the target, does
 * nothing when they already match, and otherwise reports the offset to visibilityListener. A
 * KeyboardChangeListener, created on the first showView, saves the measured keyboard height and
 * feeds keyboard opens and closes back into showView and hideView. Sending reads the field, hands
 * the text to the message sender for the presenter's thread and clears the field. The translate
 * toggle only stores its state in preferences.
 */
package com.galtavik.happy.module.live.view;

import app.databinding.SwitchSettingBinding;

import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;

import app.prefs.ConfigPreferences;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.galtavik.happy.R;
import com.galtavik.happy.module.live.present.BaseLivePresenter;
import com.galtavik.happy.utility.SwitchButton;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.KeyboardChangeListener;
import com.galtavik.happy.utility.MainInfoListener;

public class VideoChatInputView extends AbsWidgetView<String, SwitchSettingBinding> implements SwitchButton.OnCheckedChangeListener {

    /**
     * Set through setInputTextEventsListener. The send path casts it to BaseLivePresenter, so any
     * other implementation throws ClassCastException when send is tapped.
     */
    private VideoChatInputView.TextRequestSendListener textRequestSendListener;

    private KeyboardChangeListener keyboardChangeListener;
    /**
     * Every keyboard open saves its height. Only the first open, while keyboardHeight is still 0,
     * also shows this view, and nothing here resets that field, so later opens only save the
     * height. Every close hides the view.
     */
    private KeyboardChangeListener.KeyboardListener keyboardListener = new KeyboardChangeListener.KeyboardListener() {
        @Override
        public void onKeyboardChange(int keyboardHeight, boolean isOpen) {
            if (isOpen) {
                UIHelper.saveKeyboardHeight(keyboardHeight);
            }
            if (isOpen) {
                if (VideoChatInputView.this.keyboardHeight == 0) {
                    VideoChatInputView.this.keyboardHeight = keyboardHeight;
                    VideoChatInputView.this.showView();
                }
            } else {
                VideoChatInputView.this.hideView();
            }
        }
    };
    /**
     * The height from the first keyboard open, or 0 until then. updateInputVision takes its offset
     * from UIHelper's stored height rather than from this field.
     */
    private int keyboardHeight;

    public VideoChatInputView(Context context) {
        super(context);
    }

    public VideoChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_message_input;
    }

    /**
     * The toggle is restored before its listener is attached, so restoring does not write the same
     * value back to preferences. The text watcher swaps clearButton's background between two
     * drawables, depending on whether the field holds any text.
     */
    @Override
    public void initView() {
        ((SwitchSettingBinding) binding).toggle.setChecked(ConfigPreferences.getInstance().readBoolean("is_open_translate"));
        ((SwitchSettingBinding) binding).toggle.setOnCheckedChangeListener(this);
        ((SwitchSettingBinding) binding).divider.setOnClickListener(this);
        ((SwitchSettingBinding) binding).clearButton.setOnClickListener(this);
        ((SwitchSettingBinding) binding).input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((SwitchSettingBinding) binding).clearButton.setBackground(getResources().getDrawable(s.length() > 0 ? R.drawable.bg_send_enable : R.drawable.bg_send));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * For ib_send, text that is empty or only whitespace shows a toast instead of sending, and
     * other text is sent with the fixed code 101. The field and its hint are cleared even when
     * nothing was sent or no listener is set. v_touch only lowers the keyboard; the view hides
     * once the keyboard listener sees the close.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_send:
                if (textRequestSendListener != null) {
                    String s = ((SwitchSettingBinding) binding).input.getText().toString();
                    BaseLivePresenter presenter = (BaseLivePresenter) textRequestSendListener;
                    if (s != null && !TextUtils.isEmpty(s.trim())) {
                        MessageModule.getInstance().getMessageSender();
                        co.weldania.core.dao.Thread thread = presenter.sessionHolder.getThread();
                        MessageSenderFactory.sendTextMessage(thread, s, 101).subscribe(presenter.new MessageSendObserver());
                    } else {
                        Toast.makeText(presenter.context, R.string.message_null, Toast.LENGTH_SHORT).show();
                    }
                }
                ((SwitchSettingBinding) binding).input.setText("");
                ((SwitchSettingBinding) binding).input.setHint("");
                break;
            case R.id.v_touch:
                hideKeyBoard();
                break;
        }
    }

    /**
     * Passes the listener the same boolean that is returned. A null listener is allowed.
     */
    @Override
    public boolean showView(MainInfoListener<Boolean> listener) {
        boolean isSuccess = showView();
        if (isSuccess) {
            if (listener != null) {
                listener.onResult(true);
            }
        } else {
            if (listener != null) {
                listener.onResult(false);
            }
        }
        return isSuccess;
    }

    @Override
    public boolean hideView(MainInfoListener<Boolean> listener) {
        boolean isSuccess = hideView();
        if (isSuccess) {
            if (listener != null) {
                listener.onResult(true);
            }
        } else {
            if (listener != null) {
                listener.onResult(false);
            }
        }
        return isSuccess;
    }

    /**
     * The anim flag is ignored, so this takes the same path as hideView(listener).
     */
    @Override
    public boolean hideView(MainInfoListener<Boolean> listener, boolean anim) {
        return hideView(listener);
    }

    /**
     * The keyboard listener is set up before the visibility changes so that the coming keyboard
     * open is observed. The keyboard is requested here and again by the post in updateInputVision.
     * The early false return, taken when the view is already shown, keeps the keyboard listener's
     * call back into showView from repeating the work.
     */
    @Override
    public boolean showView() {
        initKeyboardChangeListener();
        boolean isHideSuccess = updateInputVision(true);
        if (isHideSuccess) {
            showKeyBoard();
            return true;
        }
        return false;
    }

    /**
     * Lowers the keyboard only when the state actually changed. A repeated call, including one
     * from the keyboard listener's close event, returns false.
     */
    @Override
    public boolean hideView() {
        boolean isHideSuccess = updateInputVision(false);
        if (isHideSuccess) {
            hideKeyBoard();
            return true;
        }
        return false;
    }

    /**
     * Shows or hides the input and notifies the visibility listener;
     * returns false when the view is already in the requested state.
     */
    private boolean updateInputVision(boolean isShow) {
        // The target offset is minus the stored keyboard height when showing and plus it when
        // hiding: a height of 600 gives -600 or 600. A true result means the new state was applied
        // in either direction, not that the view was hidden.
        int spHeight = ensureKeyboardHeight();
        int trans = spHeight;
        if (isShow) {
            trans = -spHeight;
        }

        int vision = View.VISIBLE;
        if (!isShow) {
            vision = View.GONE;
        }
        boolean isHide = false;
        if (getTranslationY() != trans || getVisibility() != vision) {
            isHide = true;

            // Showing restores alpha to 1 and posts a keyboard request, so it runs after the
            // visibility change has been processed. Hiding sets alpha to 0 as well as GONE.
            if (isShow) {
                setAlpha(1f);
                setVisibility(vision);
                post(this::showKeyBoard);
            } else {
                setAlpha(0f);
                setVisibility(vision);
            }

            // The listener receives the target offset and the direction; this method does not set
            // the translation itself.
            if (visibilityListener != null) {
                visibilityListener.onResult(trans, isShow, false);
            }
        }
        return isHide;
    }


    /**
     * Returns the height that UIHelper stores under video_input, not the keyboardHeight field.
     */
    public int getKeyboardHeight() {
        return ensureKeyboardHeight();
    }

    private boolean hideKeyBoard() {
        UIHelper.hideSystemKeyBoard(getContext(), ((SwitchSettingBinding) binding).input);
        return true;
    }

    private void showKeyBoard() {
        ((SwitchSettingBinding) binding).input.requestFocus();
        UIHelper.showSystemKeyBoard(getContext(), ((SwitchSettingBinding) binding).input);
    }

    /**
     * Creates the listener only once. destroy detaches it from its view but keeps the instance, so
     * a later call neither creates nor reattaches one.
     */
    public void initKeyboardChangeListener() {
        if (keyboardChangeListener == null) {
            keyboardChangeListener = new KeyboardChangeListener(this);
            keyboardChangeListener.keyboardListener = keyboardListener;
        }
    }


    private int ensureKeyboardHeight() {
        return UIHelper.ensureKeyboardHeight("video_input");
    }


    public void setInputTextEventsListener(VideoChatInputView.TextRequestSendListener textRequestSendListener) {
        this.textRequestSendListener = textRequestSendListener;
    }

    /**
     * Only stores the toggle state; initView reads the same key back on the next setup.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        ConfigPreferences.getInstance().putBoolean("is_open_translate", isChecked);
    }


    /**
     * Removes the global layout listener from the view it was attached to and drops that
     * reference. It does nothing when no listener was created or the listener is already detached.
     */
    public void destroy() {
        if (keyboardChangeListener != null) {
            View view = keyboardChangeListener.view;
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardChangeListener);
                keyboardChangeListener.view = null;
            }
        }
    }


    /**
     * Replaces this view as the divider's click handler, and resetListener puts this view back.
     * Both do nothing while the binding or the divider is absent.
     */
    public void setOutSideListener(View.OnClickListener listener) {
        if (binding == null || ((SwitchSettingBinding) binding).divider == null)
            return;
        ((SwitchSettingBinding) binding).divider.setOnClickListener(listener);
    }

    public void resetListener() {
        if (binding != null && ((SwitchSettingBinding) binding).divider != null)
            ((SwitchSettingBinding) binding).divider.setOnClickListener(this);
    }

    /**
     * Declares no methods; the send path relies on the registered object being a
     * BaseLivePresenter.
     */
    public interface TextRequestSendListener {
    }
}
