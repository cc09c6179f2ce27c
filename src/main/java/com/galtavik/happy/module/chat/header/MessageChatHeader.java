/*
 * Chat screen header that shows the peer's name, online status and coins, with back and report
 * buttons. Construction inflates the layout and applies four styled attributes (background, back
 * icon, name, name colour). setOnlineStatus is called as an OnlineStatusTarget keyed by targetJid
 * and redraws the status badge on the UI thread. Clicks finish the hosting activity or open a
 * report dialog whose completion also finishes it.
 */
package com.galtavik.happy.module.chat.header;

import app.databinding.BaseAnchorCoinsBinding;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.status.OnlineStatusTarget;

import com.galtavik.happy.AttrStyleables;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.dialog.AnchorFilter;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.utility.UIHelper;

public class MessageChatHeader extends FrameLayout implements View.OnClickListener, OnlineStatusTarget {

    public BaseAnchorCoinsBinding mChatHeaderBinding;
    /**
     * Never assigned, so by Java rules it is 0. It serves as the "attribute absent" sentinel: a
     * colour equal to it is treated as not set.
     */
    private static int DEFAULT_COLOR;
    private int onlineStatus;
    public String targetJid;

    public MessageChatHeader(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * Both buttons route to this view's own onClick, so subclasses that override onClick take over
     * both.
     */
    private void init(AttributeSet attrs, int defStyle) {
        mChatHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_header, this, true);
        mChatHeaderBinding.backButton.setOnClickListener(this);
        mChatHeaderBinding.reportButton.setOnClickListener(this);

        // Load attributes
        final TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs, AttrStyleables.MessageChatHeader, defStyle, 0);

        try {
            // Styleable indices used here: 0 background colour, 1 back drawable, 2 name text, 3
            // name colour.
            String targetName = a.getString(2);
            int textColor = a.getColor(3, DEFAULT_COLOR);
            if (!TextUtils.isEmpty(targetName)) {
                mChatHeaderBinding.nameText.setText(targetName);
            }
            if (textColor != DEFAULT_COLOR) {
                mChatHeaderBinding.nameText.setTextColor(textColor);
            }

            Drawable backDrawable = a.getDrawable(1);
            if (backDrawable != null) {
                mChatHeaderBinding.backButton.setImageDrawable(backDrawable);
            }

            // A background left unset falls back to the fixed purple colour, so the header is
            // never left without a background.
            int backgroundColor = a.getColor(0, DEFAULT_COLOR);
            if (backgroundColor != DEFAULT_COLOR) {
                setBackgroundColor(backgroundColor);
            } else {
                setBackgroundColor(getResources().getColor(R.color.purple_ab31ff));
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a lookup throws.
            a.recycle();
        }
    }

    private void finishActivity() {
        if (getActivityOrNull() != null) {
            getActivityOrNull().finish();
        }
    }

    /**
     * Static wrapper used as the report dialog's completion callback.
     */
    public static void finishHeader(MessageChatHeader header) {
        header.finishActivity();
    }

    /**
     * Returns the activity only when UIHelper says it is valid and it is a MiVideoChatActivity.
     * Otherwise it returns null, which the callers check before finishing or showing dialogs.
     */
    public MiVideoChatActivity<?> getActivityOrNull() {
        Activity activity = UIHelper.getActivityFromView(this);
        if (UIHelper.isValidActivity(activity) && activity instanceof MiVideoChatActivity) {
            return (MiVideoChatActivity<?>) activity;
        }
        return null;
    }

    public MessageChatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MessageChatHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    @Override
    public String getJid() {
        return targetJid;
    }

    @Override
    public void setOnlineStatus(int onlineStatus) {
        // The field is updated at once on the calling thread. The view changes are posted to run
        // on the UI thread, and the lambda uses the parameter, not the field.
        this.onlineStatus = onlineStatus;
        post(() -> {
            switch (onlineStatus) {
                // 0 is offline: grey icon and text with the offline label, and the whole container
                // hidden.
                case 0: {
                    int textColor = MiApp.instance.getResources().getColor(R.color.grey_cecdc7);
                    ColorDrawable drawable = new ColorDrawable(textColor);
                    mChatHeaderBinding.statusIcon.setImageDrawable(drawable);
                    mChatHeaderBinding.statusText.setTextColor(textColor);
                    mChatHeaderBinding.statusText.setText(R.string.status_offline);
                    mChatHeaderBinding.statusContainer.setVisibility(View.GONE);
                    break;
                }
                // 1 is online: green icon, white text, container shown.
                case 1: {
                    int bgColor = MiApp.instance.getResources().getColor(R.color.green_50e3c2);
                    int textColor = MiApp.instance.getResources().getColor(R.color.white);
                    ColorDrawable drawable = new ColorDrawable(bgColor);
                    mChatHeaderBinding.statusIcon.setImageDrawable(drawable);
                    mChatHeaderBinding.statusText.setTextColor(textColor);
                    mChatHeaderBinding.statusText.setText(R.string.status_online);
                    mChatHeaderBinding.statusContainer.setVisibility(View.VISIBLE);
                    break;
                }
                // 2 is busy: orange-yellow icon, white text, container shown.
                case 2: {
                    int bgColor = MiApp.instance.getResources().getColor(R.color.yellow_ff7835);
                    int textColor = MiApp.instance.getResources().getColor(R.color.white);
                    ColorDrawable drawable = new ColorDrawable(bgColor);
                    mChatHeaderBinding.statusIcon.setImageDrawable(drawable);
                    mChatHeaderBinding.statusText.setTextColor(textColor);
                    mChatHeaderBinding.statusText.setText(R.string.status_busy);
                    mChatHeaderBinding.statusContainer.setVisibility(View.VISIBLE);
                    break;
                }
                // Any other value only hides the container, leaving the icon and text as they
                // were.
                default: {
                    mChatHeaderBinding.statusContainer.setVisibility(View.GONE);
                    break;
                }
            }
        });
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getTargetJid() {
        return targetJid;
    }

    public void setTargetJid(String targetJid) {
        this.targetJid = targetJid;
    }

    public void setTargetName(String name) {
        mChatHeaderBinding.nameText.setText(name);
    }

    /**
     * Every call also makes the coins text visible. Nothing here hides it again.
     */
    public void setCoins(long coins) {
        mChatHeaderBinding.coinsText.setVisibility(View.VISIBLE);
        mChatHeaderBinding.coinsText.setText(String.valueOf(coins));
    }

    /**
     * Expects a colour resource id, not a colour value; it is resolved through getResources().
     */
    public void setTitleColor(int res) {
        mChatHeaderBinding.nameText.setTextColor(getResources().getColor(res));
    }

    public void setBackImg(int resId) {
        mChatHeaderBinding.backButton.setImageResource(resId);
    }

    public void showReport(boolean isShow) {
        mChatHeaderBinding.reportButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Back finishes the activity taken straight from the context. Report needs a non-empty
     * targetJid, a target that AnchorFilter does not report as blocked, and a valid host activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == mChatHeaderBinding.backButton.getId()) {
            ((MiVideoChatActivity) getContext()).finish();
        } else if (v.getId() == mChatHeaderBinding.reportButton.getId()) {
            if (TextUtils.isEmpty(targetJid)) {
                return;
            }
            if (AnchorFilter.showIfBlocked(targetJid)) {
                return;
            }
            if (getActivityOrNull() != null) {
                ReportDialogFragment reportFragment = ReportDialogFragment.newInstance(targetJid, "chatroom");
                // After a report is submitted, the dialog's listener finishes the chat activity
                // through finishHeader.
                reportFragment.reportListener = () -> finishHeader(this);
                reportFragment.show(getActivityOrNull().getSupportFragmentManager(), "ReportFragment");
            }
        }
    }
}
