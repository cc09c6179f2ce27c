/*
 * Builds one payer row as a self-contained view. The constructor inflates item_recent_pay_user
 * into itself and wires the tap; bindData stores the card and fills the fields, while the adapter
 * calls setTimeString separately with the formatted time. openChat relies on the stored card, so a
 * tap before bindData does nothing.
 */
package com.galtavik.happy.module.recentpay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.AnchorOnlineBase;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.MiMessageChatActivity;

import image.ImageLoader;

/**
 * A row of a paying user (item_recent_pay_user): avatar, name, VIP badge, the coins of the last
 * recharge and how long ago it was. A tap opens the chat with the user, reported under source.
 */
public class RecentPayUserItemView extends FrameLayout {

    public final AnchorOnlineBase binding;
    public final String source;
    public VCProto.UserVCard card;

    public RecentPayUserItemView(Context context, String source) {
        super(context);
        this.source = source;
        // Rows span the list's width and take the height of their content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and
        // binding refers to it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_recent_pay_user, this, true);
        setOnClickListener(v -> openChat());
    }

    public void bindData(VCProto.UserVCard card) {
        this.card = card;
        ImageLoader.loadAvatar(binding.iconView, card.avatarUrl);
        binding.nameText.setText(card.nickName);
        // For non-VIP users the badge is removed from layout, not just hidden.
        binding.vipIcon.setVisibility(card.isVip ? View.VISIBLE : View.GONE);
        binding.coinsText.setText(String.valueOf(card.latelyRechargedGems));
    }

    /** How long ago the user last recharged. */
    public void setTimeString(String time) {
        binding.onlineText.setText(time);
    }

    public void openChat() {
        if (card == null) {
            return;
        }
        Intent intent = new Intent(getContext(), MiMessageChatActivity.class);
        // The same source string fills both the SOURCE and the root extras.
        intent.putExtra("TARGET_JID", card.jid);
        intent.putExtra("SOURCE", source);
        intent.putExtra("root", source);
        getContext().startActivity(intent);
    }
}
