/*
 * Row view for one call-history entry. On construction it sizes itself to a cached row height and
 * inflates item_video_history into itself. bindData then fills the avatar, name, relative time,
 * unread and highlight markers, call status and online status from a ProfileItem, and attaches
 * click and long-click handlers that forward to the listener. The call status wording depends on
 * whether the session user is an anchor. The adapter calls clearRequestInner when the row is
 * recycled.
 */
package com.galtavik.happy.module.messages.videohistory.adapter;

import app.databinding.ProfileBinding2;

import account.SessionManager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;

import image.ImageLoader;

import dimen.DimenCache;

import listener.OnMessageClickActionListener;

import history.ProfileItem;

public class VideoHistoryItemView extends FrameLayout {

    /**
     * Set once in init and reused by every bind, so each lookup of a child view goes through this
     * binding.
     */
    protected ProfileBinding2 mDataBinding;
    private OnMessageClickActionListener onMessageClickActionListener;

    public VideoHistoryItemView(Context context,OnMessageClickActionListener onMessageClickActionListener) {
        super(context);
        init(onMessageClickActionListener);
    }

    private void init(OnMessageClickActionListener onMessageClickActionListener) {
        this.onMessageClickActionListener = onMessageClickActionListener;
        DimenCache cache = DimenCache.getInstance();
        // -1 marks the height as not read yet. The first row reads the dimension resource and
        // stores it in the shared DimenCache, so later rows skip the resource lookup.
        if (cache.messageItemHeight == -1) {
            cache.messageItemHeight = MiApp.instance.getResources().getDimensionPixelSize(R.dimen.message_item_height);
        }
        int height = cache.messageItemHeight;
        // Full width and a fixed height, so every row is the same height whatever it contains.
        setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Attaching to this FrameLayout makes the inflated layout its child, so the row view
        // itself is what the holder wraps.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_video_history,this,true);
    }

    public void bindData(final ProfileItem item) {
        // An item that is null or has no anchor returns before any view is touched, so the row
        // keeps whatever an earlier bind left on it.
        if (item == null || item.anchor == null) return;
        // The online status layout is hidden first. Only online-status values 1 and 2 in the
        // switch below make it visible again.
        mDataBinding.onlineStatusLayout.setVisibility(GONE);
        if(item.showUnread){
            mDataBinding.unreadIndicator.setVisibility(VISIBLE);
        }else{
            mDataBinding.unreadIndicator.setVisibility(GONE);
        }
        int videoType = item.record.getVideoType();
        mDataBinding.ivHighlight.setVisibility(item.highlighted ? VISIBLE : GONE);
        ImageLoader.loadAvatar(mDataBinding.ivAvatar,item.anchor.getAvatarURL());
        int screenWidth = UIHelper.getScreenWidth(MiApp.instance);
        // The name width limit is the screen width minus 220dp in pixels. For example, on a 1080px
        // screen where 220dp converts to 660px, the name is capped at 420px.
        int maxMessageWidth = screenWidth - DensityUtils.dpToPx(220.0F);
        //姓名
        mDataBinding.tvName.setMaxWidth(maxMessageWidth);
        mDataBinding.tvName.setTextColor(getContext().getResources().getColor(item.highlighted ? R.color.yellow_money : R.color.message_title));
        mDataBinding.tvName.setText(item.anchor.getName());
        //时间
        String timeStr = TimeUtils.formatRelativeTime(item.record.getVideoStartTime(), TimeUtils.dateFormatter);
        mDataBinding.tvTime.setText(timeStr);
        // Handlers are replaced on every bind and capture the current item, so a reused row
        // reports the entry it now shows rather than an earlier one.
        mDataBinding.itemRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMessageClickActionListener != null) {
                    onMessageClickActionListener.onItemClick(item.record);
                }
            }
        });
        mDataBinding.itemRoot.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onMessageClickActionListener != null) {
                    onMessageClickActionListener.onItemLongClick(mDataBinding.itemRoot,item);
                }
                // Returning false leaves the long press unconsumed, so the framework can still
                // deliver a normal click when the finger lifts.
                return false;
            }
        });
        // In the anchor branch only video types 1 to 4 set the status text. Any other type leaves
        // tvCallStatus as an earlier bind set it.
        if (SessionManager.isAnchorUser()) {
            // A negative count hides tvCount. Zero is still shown, as "0".
            long time = item.count;
            mDataBinding.tvCount.setVisibility(time >= 0 ? VISIBLE : GONE);
            if (time >= 0) {
                mDataBinding.tvCount.setText(String.valueOf(time));
            }
            switch (videoType) {
                case 1:
                case 2:
                    // The duration is the absolute difference of start and end, so their order
                    // does not matter. For example, start 1000 and end 61000 both give 60000 for
                    // the formatter.
                    long c = Math.abs(item.record.getVideoStartTime() - item.record.getVideoEndTime());
                    mDataBinding.tvCallStatus.setText(getContext().getResources().getString(R.string.connected) + TimeUtils.formatHoursMinutesSeconds(c));
                    mDataBinding.tvCallStatus.setTextColor(getContext().getResources().getColor(R.color.message_des));
                    break;
                case 3:
                case 4:
                    // For anchors, types 3 and 4 both read as missed calls and use the
                    // delete_conversation_bg_color colour instead of the normal one.
                    mDataBinding.tvCallStatus.setText(getContext().getResources().getString(R.string.missed_calls));
                    mDataBinding.tvCallStatus.setTextColor(getContext().getResources().getColor(R.color.delete_conversation_bg_color));
                    break;
            }
        } else {
            // For other users, types 1 to 6 each map to their own text, all in message_des. Any
            // other type leaves the previous status text in place.
            switch (videoType) {
                case 1:
                case 2:
                    long c = Math.abs(item.record.getVideoStartTime() - item.record.getVideoEndTime());
                    mDataBinding.tvCallStatus.setText(getContext().getResources().getString(R.string.connected) + TimeUtils.formatHoursMinutesSeconds(c));
                    mDataBinding.tvCallStatus.setTextColor(getContext().getResources().getColor(R.color.message_des));
                    break;
                case 3:
                    mDataBinding.tvCallStatus.setText(getContext().getResources().getString(R.string.no_answer));
                    mDataBinding.tvCallStatus.setTextColor(getContext().getResources().getColor(R.color.message_des));
                    break;
                case 4:
                    mDataBinding.tvCallStatus.setText(getContext().getResources().getString(R.string.canceled));
                    mDataBinding.tvCallStatus.setTextColor(getContext().getResources().getColor(R.color.message_des));
                    break;
                case 5:
                    mDataBinding.tvCallStatus.setText(getContext().getResources().getString(R.string.call_rejected));
                    mDataBinding.tvCallStatus.setTextColor(getContext().getResources().getColor(R.color.message_des));
                    break;
                case 6:
                    mDataBinding.tvCallStatus.setText(getContext().getResources().getString(R.string.missed_calls));
                    mDataBinding.tvCallStatus.setTextColor(getContext().getResources().getColor(R.color.message_des));
                    break;
            }
        }
        // Values 1 and 2 colour the dot and label alike and show the layout. Value 0 applies
        // offline styling but keeps the layout hidden. Any other value hides it.
        switch (item.onlineStatus) {
            case 1://在线
                int bgColor = MiApp.instance.getResources().getColor(R.color.green_50e3c2);
                // A ColorDrawable fills the whole image view with one solid colour, which forms
                // the status dot.
                ColorDrawable onlineStateBg = new ColorDrawable(bgColor);
                mDataBinding.ivOnlineStatus.setImageDrawable(onlineStateBg);
                mDataBinding.tvOnlineStatus.setTextColor(bgColor);
                mDataBinding.tvOnlineStatus.setText(R.string.status_online);
                mDataBinding.onlineStatusLayout.setVisibility(VISIBLE);
                break;
            case 2://忙碌
                int busyColor = MiApp.instance.getResources().getColor(R.color.yellow_ff7835);
                ColorDrawable busyBg = new ColorDrawable(busyColor);
                mDataBinding.ivOnlineStatus.setImageDrawable(busyBg);
                mDataBinding.tvOnlineStatus.setTextColor(busyColor);
                mDataBinding.tvOnlineStatus.setText(R.string.status_busy);
                mDataBinding.onlineStatusLayout.setVisibility(VISIBLE);
                break;
            case 0://离线
                int offBgColor = MiApp.instance.getResources().getColor(R.color.grey_cecdc7);
                ColorDrawable offlineStateBg = new ColorDrawable(offBgColor);
                mDataBinding.ivOnlineStatus.setImageDrawable(offlineStateBg);
                mDataBinding.tvOnlineStatus.setTextColor(offBgColor);
                mDataBinding.tvOnlineStatus.setText(R.string.status_offline);
                // The offline colours and text are still applied, so they are ready if the layout
                // is later shown without a rebind.
                mDataBinding.onlineStatusLayout.setVisibility(GONE);
                break;
            default:
                mDataBinding.onlineStatusLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Called from the adapter's onViewRecycled. It finds the Glide request manager for the avatar
     * view and clears that view's request.
     */
    public void clearRequestInner(){
        // cancel any pending image request on the avatar
        try {
            // Any exception from finding the manager or clearing the request is ignored, for
            // example Glide refusing a destroyed activity, so recycling continues regardless.
            Glide.get(mDataBinding.ivAvatar.getContext()).getRequestManagerRetriever().get(mDataBinding.ivAvatar)
                    .clear(mDataBinding.ivAvatar);
        }catch (Exception e){
        }
    }
}
