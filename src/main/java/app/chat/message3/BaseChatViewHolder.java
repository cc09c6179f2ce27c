/*
 * Base class for data-bound chat list items, with the shared item action listener and padding
 * sizes. Its static helpers act on MessageModule.getInstance().primaryThread and return early when
 * that conversation or its profile is null. The avatar helper uses built-in icons for known
 * service JIDs and otherwise loads a remote circle image. bindAutoMessageToggle and
 * ClickActionListener type 0 form a loop: the listener enables the state, then calls back into the
 * binder to redraw the toggle.
 */
package app.chat.message3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseBindingItem;
import app.chat.message.MessageItem;
import app.chat.message2.MessageModule;
import account.SessionManager;
import chat.reply.ChoiceMessageState;
import config.AppConfig;
import conversation.ConversationModel;
import ui.ItemActionListener;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.UIHelper;

public abstract class BaseChatViewHolder<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> {
    public final ItemActionListener listener;
    /**
     * Horizontal padding in pixels, converted from 8dp when the holder is built and used by
     * bindAutoMessageToggle.
     */
    public final int padding = DisplayUtils.dpToPx(8);
    /**
     * Vertical padding in pixels, converted from 6dp, applied above and below the toggle text.
     */
    public final int verticalPadding = DisplayUtils.dpToPx(6);

    public BaseChatViewHolder(ItemActionListener listener) {
        this.listener = listener;
    }

    //加载头像
    public static void loadAvatarForView(RoundedImageView view) {
        if (view == null) {
            return;
        }

        ConversationModel con = MessageModule.getInstance().primaryThread;
        if (con == null) {
            return;
        }

        UserProfile profile = con.profile;
        // A null profile leaves the view's current image untouched.
        if (profile == null) {
        } else if (TextUtils.equals(profile.getJId(), AppConfig.instance.getJid())) {
            view.setImageResource(R.drawable.ic_office);
        } else if (TextUtils.equals(profile.getJId(), XMPPManager.shared().getPayHelpServiceName())) {
            view.setImageResource(R.drawable.ic_recharge_service);
        }else if (TextUtils.equals(profile.getJId(), SessionManager.getInstance().getManagerJid())) {
            view.setImageResource(R.drawable.icon_my_manager);
        } else {
            ImageBindingAdapter.loadCircleImage(view, profile.getAvatarUrl());
        }
    }

    //打开用户信息
    public static void openUserDetail(Context context) {
        // This opens details for the entity ID returned by n_2.x(), not for the primary
        // conversation's profile, and passes -1 as the last argument.
        MiUserDetailActivity.startWithJid(context, n_2.x().getEntityID(),
                "chat_page", UIHelper.getRoot(context), -1);
    }

    public static void openPeerProfile(Context context) {
        ConversationModel conversationModel = MessageModule.getInstance().primaryThread;
        if (conversationModel == null) {
            return;
        }

        UserProfile profile = conversationModel.profile;
        if (profile == null) {
            return;
        }

        String jid = profile.getJId();
        // The AppConfig JID and the pay-help service never open a profile. Unlike the avatar
        // helper, this method does not exclude the manager JID.
        if (TextUtils.equals(jid, AppConfig.instance.getJid())) {
            return;
        }
        if (TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())) {
            return;
        }

        MiUserDetailActivity.startWithProfile(context, conversationModel.profile,
                "chat_page", UIHelper.getRoot(context));
    }

    // 展示自动消息开关
    public final void bindAutoMessageToggle(TextView view, MessageItem item) {
        // This is an unchecked cast. An item whose thread is not a ChoiceMessageState throws
        // ClassCastException.
        ChoiceMessageState state = (ChoiceMessageState) item.thread;
        boolean enabled = state.enabled;
        int padding = this.padding,
                verticalPadding = this.verticalPadding;
        // When enabled, only the tip text is shown. When disabled, the prompt text is shown with a
        // 14dp icon on the left. setCompoundDrawables needs explicit bounds, which is why
        // setBounds runs first.
        if (enabled) {
            view.setText(MiApp.instance.getResources().getString(R.string.auto_story_tip));
            view.setCompoundDrawables(null, null, null, null);
            view.setPadding(padding, verticalPadding, padding, verticalPadding);
        } else {
            view.setText(MiApp.instance.getResources().getString(R.string.auto_msg));
            Drawable hint = MiApp.instance.getResources().getDrawable(R.drawable.ic_story_automessages);
            int size = DensityUtils.dpToPx(14.0F);
            hint.setBounds(0, 0, size, size);
            view.setCompoundDrawables(hint, null, null, null);
            view.setPadding(padding, verticalPadding, padding, verticalPadding);
        }
        // A new listener is attached on every bind. Its type 0 path calls this method again after
        // enabling the state.
        view.setOnClickListener(new ClickActionListener(this, state, view, item, 0));
        view.setVisibility(View.VISIBLE);
    }
}
