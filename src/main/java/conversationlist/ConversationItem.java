package conversationlist;

import listener.OnMessageClickActionListener;
import app.binding.BindingViewHolder;
import config.AppConfig;
import conversation.ConversationModel;
import app.databinding.ProfileCardBinding;
import app.message.ContactInfo;
import model.ManagerMessage;
import app.message.WebJumpMessage;
import app.message.MessageInfo;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import co.weldania.xmpp.XMPPManager;

import com.bumptech.glide.Glide;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.TimeUtils;

/**
 * Binds one conversation row: name, avatar, preview text, unread count, extra labels and status.
 */
public final class ConversationItem extends ConversationBaseItem<Object, ProfileCardBinding> {

    /**
     * Refreshed on every bind so long-press checks use the session's current user.
     */
    public String currentUserId;

    public ConversationItem(OnMessageClickActionListener listener) {
        super(listener);
    }

    /**
     * False for a null model or a null thread; TextUtils.equals also treats two nulls as equal.
     */
    public static boolean isSameEntity(ConversationModel conversationModel, String otherEntityId) {
        return conversationModel != null && conversationModel.getThread() != null
                && TextUtils.equals(conversationModel.getThread().getEntityID(), otherEntityId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_conversation;
    }

    @Override
    public int getVariableId() {
        // Fixed binding variable id used by the base item.
        return 12;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void bind(BindingViewHolder holder, Object item) {
        bindConversation((ConversationModel) item, holder);
    }

    public final void bindConversation(ConversationModel conversationModel, BindingViewHolder holder) {
        super.bind(holder, conversationModel);
        // Read before the isSameEntity checks below that depend on it.
        currentUserId = AppConfig.instance.getJid();
        // The badge shows only when a profile exists and markReadCount is positive.
        if (conversationModel.profile != null && conversationModel.markReadCount > 0) {
            ((ProfileCardBinding) holder.binding).badgeImage.setVisibility(View.VISIBLE);
        } else {
            ((ProfileCardBinding) holder.binding).badgeImage.setVisibility(View.GONE);
        }

        // A sequence of zero counts as no timestamp and hides the time label.
        if (conversationModel.presence != null && conversationModel.presence.getMessage() != null && conversationModel.presence.sequence != 0) {
            ((ProfileCardBinding) holder.binding).priceText.setVisibility(View.VISIBLE);
            ((ProfileCardBinding) holder.binding).priceText.setText(TimeUtils.formatRelativeTime(conversationModel.presence.sequence, TimeUtils.dateFormatter));
        } else {
            ((ProfileCardBinding) holder.binding).priceText.setVisibility(View.INVISIBLE);
        }

        int otherTextWidth;
        // Name width is the screen width minus a fixed dp margin: 210 dp, or 226 dp for VIP rows,
        // to leave room for the VIP icon.
        int deviceWidth = UIHelper.getScreenWidth(MiApp.instance);
        if (conversationModel.profile != null && conversationModel.profile.isVip()) {
            otherTextWidth = 16;
        } else {
            otherTextWidth = 0;
        }
        otherTextWidth += 210;

        // Example: on a 1080 px screen at 3x density, a VIP row leaves 1080 - 678 = 402 px before
        // subtracting the country label.
        int widthRemaining = deviceWidth - DensityUtils.dpToPx(otherTextWidth);
        int widthOfVip = 0;
        // A negative lastMessageId means the country label is hidden, so it takes no width.
        if (conversationModel.lastMessageId >= 0) {
            TextView text_sender_country = ((ProfileCardBinding) holder.binding).countryText;
            widthOfVip = (int) text_sender_country.getPaint().measureText(String.valueOf(conversationModel.lastMessageId));
        }

        // The own-entity row hides the country label, so its width is given back.
        if (isSameEntity(conversationModel, currentUserId)) {
            widthOfVip = 0;
        }

        widthRemaining -= widthOfVip;

        ((ProfileCardBinding) holder.binding).levelText.setMaxWidth(widthRemaining);

        // Fixed rows come first: the user's own entity, then the pay-help service; all others use
        // the profile.
        if (isSameEntity(conversationModel, currentUserId)) {
            ((ProfileCardBinding) holder.binding).avatarImage.setImageResource(R.drawable.ic_office);
            ((ProfileCardBinding) holder.binding).levelText.setText(MiApp.instance.getString(R.string.official));
        } else if (isSameEntity(conversationModel, XMPPManager.shared().getPayHelpServiceName())) {
            ((ProfileCardBinding) holder.binding).avatarImage.setImageResource(R.drawable.ic_recharge_service);
            ((ProfileCardBinding) holder.binding).levelText.setText(MiApp.instance.getString(R.string.recharge_service_name));
        } else {
            // No profile means an empty name and a placeholder avatar.
            if (conversationModel.profile != null) {
                ((ProfileCardBinding) holder.binding).levelText.setText(conversationModel.profile.getName());
                String avaUrl = conversationModel.profile.getAvatarUrl();
                ImageBindingAdapter.loadCircleImage(((ProfileCardBinding) holder.binding).avatarImage, avaUrl);
            } else {
                ((ProfileCardBinding) holder.binding).levelText.setText("");
                ((ProfileCardBinding) holder.binding).avatarImage.setImageResource(R.drawable.ic_empty_conversation);
            }
        }

        if (conversationModel.getThread() != null) {
            if (conversationModel.presence == null) {
                ((ProfileCardBinding) holder.binding).nameText.setText("");
            } else {
                // Paired codes share one preview text. An unlisted code leaves nameText untouched,
                // so a recycled row keeps its old text.
                switch (conversationModel.presence.type.getIndex()) {
                    case 11:
                    case 12:
                        ((ProfileCardBinding) holder.binding).nameText.setText(((MessageInfo) conversationModel.presence).text);
                        break;
                    case 21:
                    case 22:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.voice_message));
                        break;
                    case 31:
                    case 32:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.video_message));
                        break;
                    case 41:
                    case 42:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.image_message));
                        break;
                    case 51:
                    case 52:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.short_video_message));
                        break;
                    case 61:
                    case 62:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.sticker_message));
                        break;
                    case 71:
                    case 72:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.gift_message));
                        break;
                    case 110:
                    case 111:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.invite_video_chat_message));
                        break;
                    case 401:
                        ((ProfileCardBinding) holder.binding).nameText.setText(((ManagerMessage) conversationModel.presence).text);
                        break;
                    case 601:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.image_message));
                        break;
                    case 801:
                        ((ProfileCardBinding) holder.binding).nameText.setText(((ContactInfo) conversationModel.presence).text);
                        break;
                    case 901:
                        ((ProfileCardBinding) holder.binding).nameText.setText(((WebJumpMessage) conversationModel.presence).messageText);
                        break;
                    case 501:
                    case 502:
                        ((ProfileCardBinding) holder.binding).nameText.setText(MiApp.instance.getString(R.string.gift_demand_desc));
                        break;
                }
            }
        }

        if (conversationModel.profile != null && conversationModel.profile.isVip()) {
            ((ProfileCardBinding) holder.binding).onlineIcon.setVisibility(View.VISIBLE);
            ((ProfileCardBinding) holder.binding).levelText.setTextColor(MiApp.instance.getResources().getColor(R.color.yellow_money));
        } else {
            ((ProfileCardBinding) holder.binding).onlineIcon.setVisibility(View.GONE);
            ((ProfileCardBinding) holder.binding).levelText.setTextColor(MiApp.instance.getResources().getColor(R.color.message_title));
        }
        // Counts above 99 show as "99+".
        int unreadMsgCount = conversationModel.flags;
        ((ProfileCardBinding) holder.binding).vipText.setText(unreadMsgCount > 99 ? "99+" : String.valueOf(unreadMsgCount));

        if (isSameEntity(conversationModel, currentUserId)) {
            ((ProfileCardBinding) holder.binding).countryText.setVisibility(View.GONE);
            ((ProfileCardBinding) holder.binding).ageText.setVisibility(View.GONE);
        } else {
            ((ProfileCardBinding) holder.binding).countryText.setVisibility(conversationModel.lastMessageId >= 0 ? View.VISIBLE : View.GONE);
            // Text is set only when the label is visible.
            if (conversationModel.lastMessageId >= 0) {
                ((ProfileCardBinding) holder.binding).countryText.setText(String.valueOf(conversationModel.lastMessageId));
            }
            ((ProfileCardBinding) holder.binding).ageText.setVisibility(conversationModel.unreadCount > 0 ? View.VISIBLE : View.GONE);
            ((ProfileCardBinding) holder.binding).ageText.setText(MiApp.instance.getString(R.string.give_coins, String.valueOf(conversationModel.unreadCount)));
        }

        // Statuses 2, 1 and 0 set the colour and label; any other value hides the status area.
        switch (conversationModel.onlineStatus) {
            case 2:
                int busyColor = MiApp.instance.getResources().getColor(R.color.yellow_ff7835);
                ((ProfileCardBinding) holder.binding).coverImage.setImageDrawable(new ColorDrawable(busyColor));
                ((ProfileCardBinding) holder.binding).coinText.setTextColor(busyColor);
                ((ProfileCardBinding) holder.binding).coinText.setText(R.string.status_busy);
                ((ProfileCardBinding) holder.binding).infoLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                int onlineColor = MiApp.instance.getResources().getColor(R.color.green_50e3c2);
                ((ProfileCardBinding) holder.binding).coverImage.setImageDrawable(new ColorDrawable(onlineColor));
                ((ProfileCardBinding) holder.binding).coinText.setTextColor(onlineColor);
                ((ProfileCardBinding) holder.binding).coinText.setText(R.string.status_online);
                ((ProfileCardBinding) holder.binding).infoLayout.setVisibility(View.VISIBLE);
                break;
            // Offline shows a colour but still hides the status area.
            case 0:
                int offlineColor = MiApp.instance.getResources().getColor(R.color.grey_cecdc7);
                ((ProfileCardBinding) holder.binding).coverImage.setImageDrawable(new ColorDrawable(offlineColor));
                ((ProfileCardBinding) holder.binding).coinText.setTextColor(offlineColor);
                ((ProfileCardBinding) holder.binding).coinText.setText(R.string.status_offline);
                ((ProfileCardBinding) holder.binding).infoLayout.setVisibility(View.GONE);
                break;
            default:
                ((ProfileCardBinding) holder.binding).infoLayout.setVisibility(View.GONE);
        }

        ((ProfileCardBinding) holder.binding).frame.setOnClickListener(new ConversationClickListener(this, conversationModel, holder));

        ((ProfileCardBinding) holder.binding).frame.setOnLongClickListener(new ConversationLongClickListener(this, conversationModel, holder));
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        // Clears any pending avatar load so a recycled view does not get a stale image; errors are
        // ignored.
        try {
            Glide.with(((ProfileCardBinding) holder.binding).avatarImage).clear(((ProfileCardBinding) holder.binding).avatarImage);
        } catch (Exception e) {
        }
    }
}
