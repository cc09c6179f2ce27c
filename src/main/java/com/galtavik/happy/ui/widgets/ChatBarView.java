/*
 * Shows an action bar for one target account, identified by jid, with follow, message and
 * video-chat controls whose visibility depends on the roles of the signed-in account and the
 * target. init must be called first, because it stores the jid, source and roles that the other
 * methods read, and it wires the like button. Follow state lives in isFollowed. setFollowResult
 * updates it after a request and broadcasts the change locally, and a receiver registered while
 * the view is attached applies changes made elsewhere for the same jid. Clicks pass the same
 * edit-mode and block checks before opening messages, starting a call or requesting permissions.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ImageButtonTextBinding;
import app.databinding.LikeBarBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.billing.ui.coin.MiBuyCoinActivity;
import com.galtavik.happy.module.chat.MiMessageChatActivity;
import com.galtavik.happy.module.dialog.AnchorFilter;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.ui.widgets.like.LikeButton;
import com.galtavik.happy.utility.UIHelper;

import account.SessionManager;
import app.analytics.AnalyticsEvents;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.common.CloudAnchorPreloader;
import app.action.AppPermissions;
import like.LikeStatusListener;
import app.params.EventParams;
import permission.PermissionHelper;
import analytics.Analytics;

import java.util.LinkedList;

public class ChatBarView extends FrameLayout implements View.OnClickListener {
    private FragmentManager fragmentManager;

    private String targetJid;
    private String source;
    /**
     * Public, so callers can reach the inflated views directly.
     */
    public LikeBarBinding binding;
    private boolean isFollowed = false;

    /**
     * Set in init as "the signed-in account is not an anchor"; together with targetIsAnchor it
     * selects the user-to-anchor or anchor-to-user layout.
     */
    private boolean selfIsUser;
    private boolean targetIsAnchor;

    private int anchorGrade;
    private int superstar;
    /**
     * Stays -1 until setVideoChatPrice is called, and is passed unchanged to the call screen.
     */
    private int videoChatPrice = -1;
    /**
     * Built on the first showRechargeCoins call and reused afterwards.
     */
    private Dialog rechargeDialog;

    public ChatBarView(Context context) {
        this(context, null);
    }

    public ChatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_chat_bar, this, true);
    }

    /**
     * True when the signed-in account is an anchor and the target is not; a pair with the same
     * role matches neither this nor userToAnchor.
     */
    private boolean anchorToUser() {
        return !selfIsUser && !targetIsAnchor;
    }

    private Drawable getMiddleDrawable() {
        // A user viewing an anchor gets the video icon, in its star form when superstar is
        // positive; every other pairing gets the message icon.
        int resId = (superstar > 0) ? R.drawable.ic_video_chat_star : R.drawable.ic_video_chat;
        return getContext().getDrawable(userToAnchor() ? resId : R.drawable.ic_video_message);
    }

    private void initFollowView() {
        //关注
        boolean showFollowAction = userToAnchor() || anchorToUser();
        // The follow button appears only for a user viewing an anchor or an anchor viewing a user;
        // for example, a user viewing another user sees no button.
        if (showFollowAction) {
            binding.likeButton.setVisibility(VISIBLE);
        } else {
            binding.likeButton.setVisibility(GONE);
        }
    }

    public void init(String jid, String source, LikeStatusListener listener, FragmentManager fragmentManager) {
        this.targetJid = jid;
        this.source = source;
        this.fragmentManager = fragmentManager;
        targetIsAnchor = SessionManager.isAnchorJid(jid);
        selfIsUser = !SessionManager.isAnchorUser();
        // Wraps the caller's listener: in edit mode, or when the target is blocked, the button is
        // set back to the stored isFollowed instead of the tap being forwarded.
        binding.likeButton.setOnLikeListener(new LikeStatusListener() {
            @Override
            public void onLike(LikeButton likeButton) {
                if (SessionManager.canEditWork()) {
                    updateFollowState();
                    Toast.makeText(MiApp.instance, R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
                    return;
                }
                if (AnchorFilter.showIfBlocked(jid)) {
                    updateFollowState();
                    return;
                }
                listener.onLike(likeButton);
            }

            @Override
            public void onUnlike(LikeButton likeButton) {
                // An empty jid ends the unlike without resetting the button.
                if (TextUtils.isEmpty(jid)) return;
                if (SessionManager.canEditWork()) {
                    updateFollowState();
                    Toast.makeText(MiApp.instance, R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
                    return;
                }
                if (AnchorFilter.showIfBlocked(jid)) {
                    updateFollowState();
                    return;
                }
                listener.onUnlike(likeButton);
            }
        });

        // These run after the roles are set, because each one reads userToAnchor or anchorToUser.
        updateMessageView();
        updateChatView();
        initFollowView();

    }

    public void show() {
        // Uses the same role rule as the follow button, so the whole bar is hidden for same-role
        // pairs.
        setVisibility(userToAnchor() || anchorToUser() ? VISIBLE : GONE);
    }

    public boolean getFollow() {
        return isFollowed;
    }

    /**
     * The type argument is not used; the container is returned whenever binding exists.
     */
    public View getGuideView(int type) {
        if (binding != null) {
            return binding.containerLayout;
        }
        return null;
    }

    private void updateMessageView() {
        boolean showMessage = userToAnchor();
        binding.closeButton.setVisibility(showMessage ? VISIBLE : GONE);
        binding.closeButton.setOnClickListener(this);
    }

    private void updateChatView() {
        boolean showChat = userToAnchor() || anchorToUser();
        binding.containerLayout.setVisibility(showChat ? VISIBLE : GONE);
        binding.containerLayout.setOnClickListener(this);
        binding.countView.setCompoundDrawablesRelativeWithIntrinsicBounds(getMiddleDrawable(), null, null, null);
        binding.countView.setText(userToAnchor() ? R.string.video_chat : R.string.messages);
    }

    public void setAnchorGrade(int anchorGrade, int superstar) {
        this.anchorGrade = anchorGrade;
        this.superstar = superstar;
        // Refreshes the middle icon, which depends on superstar; anchorGrade is only passed on
        // when a call starts.
        updateChatView();
    }

    public void setVideoChatPrice(int videoChatPrice) {
        this.videoChatPrice = videoChatPrice;
    }

    public void setFollowView(boolean isFollowed) {
        this.isFollowed = isFollowed;
        updateFollowState();
    }

    private void updateFollowState() {
        binding.likeButton.setLiked(isFollowed);
    }

    private void startVideoChat() {
        if (TextUtils.equals(source, "star_video")) {
            androidx.activity.result.c_2.k("star_jid", targetJid, "event_star_video_click_video_chat");
        } else {
            androidx.activity.result.c_2.k("star_jid", targetJid, "event_details_click_video_chat");
        }
        String root = UIHelper.getRoot(getContext());
        String anchor = targetJid;
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("root", root);
        params.put("target_jid", anchor);
        AnalyticsEvents.sendEvent("event_user_click_video_chat", params);
        // An empty source is sent to the call screen as "star_video", together with the grade,
        // superstar and price values set earlier.
        MiLiveActivity.startCallActivity(getContext(), targetJid, !TextUtils.isEmpty(source) ? source : "star_video", fragmentManager, UIHelper.getRoot(getContext()), anchorGrade, superstar, videoChatPrice);
    }

    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the follow-change action for this view's jid is applied; a missing state extra
            // keeps the current value.
            if (intent != null && TextUtils.equals(intent.getAction(), "com.galtavik.happy.ACTION_FOLLOW_STATUS_CHANGE")) {
                String anchorJid = intent.getStringExtra("EXTRA_JID");
                if (TextUtils.equals(anchorJid, targetJid)) {
                    isFollowed = intent.getBooleanExtra("follow_state", isFollowed);
                    updateFollowState();
                }
            }
        }
    };

    /**
     * isFollowed is read as the state before the request. For example, false with result true
     * means a follow succeeded: the follow-success toast shows, the flag flips to true and the
     * change is broadcast. On failure the flag stays as it was and the button is reset to it.
     * Analytics are recorded only for follow attempts.
     */
    public void setFollowResult(boolean result) {
        setFollowEnabled(true);
        if (result) {
            if (!isFollowed) {
                AnalyticsEvents.trackFollowResult(source, targetJid, true);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_success : R.string.follow_success, Toast.LENGTH_SHORT).show();
            isFollowed = !isFollowed;
            binding.likeButton.setEnabled(true);
            binding.likeButton.setLiked(isFollowed);
            // This view's own receiver also gets the broadcast, which sets the value it already
            // holds.
            sendFollowChangeBroadcast();
        } else {
            if (!isFollowed) {
                AnalyticsEvents.trackFollowResult(source, targetJid, false);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_fail : R.string.follow_fail, Toast.LENGTH_SHORT).show();
            binding.likeButton.setEnabled(true);
            binding.likeButton.setLiked(isFollowed);
        }
    }

    public void setFollowEnabled(boolean enable) {
        binding.likeButton.setEnabled(enable);
    }

    private void sendFollowChangeBroadcast() {
        Intent intent = new Intent("com.galtavik.happy.ACTION_FOLLOW_STATUS_CHANGE");
        intent.putExtra("EXTRA_JID", targetJid);
        intent.putExtra("follow_state", isFollowed);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void startMessage() {
        if (getContext() == null) {
            return;
        }
        // From the chat page, the current screen is closed instead of a new chat being opened; the
        // context must then be a MiVideoChatActivity, or the cast throws ClassCastException.
        if (TextUtils.equals(source, "chat_page")) {
            ((MiVideoChatActivity) getContext()).finish();
        } else {
            Context context = getContext();
            String root = UIHelper.getRoot(getContext());
            Intent intent = new Intent(context, MiMessageChatActivity.class);
            intent.putExtra("TARGET_JID", targetJid);
            intent.putExtra("SOURCE", source);
            intent.putExtra("root", root);
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in this order: edit mode shows a toast, an empty jid does nothing, a blocked
        // target is handled by AnchorFilter, and only then is the clicked id dispatched.
        if (SessionManager.canEditWork()) {
            Toast.makeText(MiApp.instance, R.string.cannot_touch_user, Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(targetJid)) return;
        if (AnchorFilter.showIfBlocked(targetJid)) return;
        switch (v.getId()) {
            case R.id.iv_message:
                startMessage();
                break;
            case R.id.ll_video:
                if (userToAnchor()) {
                    // Without the video-chat permissions, the call does not start on this tap. The
                    // permissions are requested through the hosting activity, or through the
                    // parent cast to Fragment when no activity is found.
                    if (!PermissionHelper.hasPermissions(getContext(), AppPermissions.VIDEO_CHAT_PERMISSIONS)) {
                        Activity activity = UIHelper.getActivityFromView(this);
                        if (activity != null) {
                            PermissionHelper.requestPermissions(activity, null, 0, AppPermissions.VIDEO_CHAT_PERMISSIONS);
                        } else {
                            PermissionHelper.requestPermissions((Fragment)getParent(), 0, AppPermissions.VIDEO_CHAT_PERMISSIONS);
                        }
                        break;
                    }
                    startVideoChat();
                } else {
                    // For the other role pairs, the same control opens messaging instead.
                    startMessage();
                }
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow keeps the receiver active
        // only while the view is attached; failures are printed and ignored.
        try {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(followReceiver, new IntentFilter("com.galtavik.happy.ACTION_FOLLOW_STATUS_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    public void showRechargeCoins() {
        // The dialog is created only once; every call, including the first, logs the
        // insufficient-coins event before showing it.
        if (rechargeDialog == null) {
            ImageButtonTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.dialog_recharge_coins, null, false);
            binding.actionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                    MiBuyCoinActivity.start(getContext(), "message_coins_insufficient", "message_coins_insufficient");
                    Analytics.trackEvent("star_jid", targetJid,
                            "source", source, "event_video_chat_coins_insufficient_paid");
                }
            });
            binding.iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rechargeDialog.dismiss();
                    Analytics.trackEvent("star_jid", targetJid,
                            "source", source, "event_video_chat_coins_insufficient_close");
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(binding.getRoot());
            rechargeDialog = builder.create();
            // Touches outside the dialog do not dismiss it; both of its buttons dismiss it and log
            // which one was used.
            rechargeDialog.setCanceledOnTouchOutside(false);
        }
        Analytics.trackEvent("star_jid", targetJid, "source", source, "event_video_chat_coins_insufficient");
        rechargeDialog.show();
    }

    private boolean userToAnchor() {
        return selfIsUser && targetIsAnchor;
    }

    public void destroy() {
        // Removes this view's fragment manager from the preloader's shared list, so the list no
        // longer holds it.
        CloudAnchorPreloader preloader = CloudAnchorPreloader.getInstance();
        LinkedList<FragmentManager> activities = preloader.activities;
        if (fragmentManager != null) {
            activities.remove(fragmentManager);
        }
        activities.size();
    }
}
