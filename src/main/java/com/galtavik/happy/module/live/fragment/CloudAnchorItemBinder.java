/*
 * Binds one ChatUserState into a card of the anchors list. The width fixed at construction sizes
 * the item root and the card, whose height follows from that width. Taps on the container go to
 * the click listener. When the state carries a user, the binder also fills in the cover, name,
 * country views, timestamp and badge.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.CardItemBinding;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import chat.user.ChatUserState;
import image.ImageLoader;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DensityUtils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;

public final class CloudAnchorItemBinder extends BaseBindingItem<ChatUserState, CardItemBinding> {

    public final int itemWidth;
    public final ItemClickListener2<ChatUserState> clickListener;

    public CloudAnchorItemBinder(int width, CloudAnchorsDialog.CloudAnchorClickListener clickListener) {
        this.itemWidth = width;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_cloud_anchor;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void bindItem(BindingViewHolder<CardItemBinding> viewHolder, ChatUserState chatUserState) {
        super.bindItem(viewHolder, chatUserState);
        CardItemBinding binding = viewHolder.binding;

        // Layout params can be null before the view has been attached, so fresh ones are built
        // with the fixed width; otherwise only the width is overwritten.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = itemWidth;
        }
        binding.getRoot().setLayoutParams(params);

        RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) binding.card.getLayoutParams();
        if (cardParams == null) {
            // The card height is 1.147 times the width, truncated to an int; for example, a 400 px
            // width gives a 458 px height (458.8 truncated).
            cardParams = new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * 1.147));
        } else {
            cardParams.width = itemWidth;
            cardParams.height = (int) (itemWidth * 1.147);
        }
        binding.card.setLayoutParams(cardParams);

        // Captured for the click handler; a null listener makes taps do nothing.
        final ChatUserState user = chatUserState;
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(user);
                }
            }
        });
        // Without a user the sizing and click wiring are still applied, but no image or text field
        // is touched, so the views keep whatever a previous bind put there.
        User user1 = chatUserState.user;
        if (user1 == null) {
            return;
        }
        // The first album entry is preferred as the cover; with a null or empty album list the
        // avatar URL is used instead.
        String albumUrl = user1.getAlbums() != null && user1.getAlbums().size() > 0
                ? (String) user1.getAlbums().get(0)
                : user1.getAvatarURL();
        ImageLoader.loadImage(binding.cover, albumUrl);
        binding.nameText.setText(String.valueOf(user1.getName()));
        binding.avatar.setImageResource(androidx.activity.n_2.E(user1.getCountryCode()));
        binding.countText.setText(androidx.appcompat.app.g0_2.j(user1.getCountryCode()));
        binding.timeText.setText(String.valueOf(chatUserState.timestamp));
        // A positive failCount shows the badge and switches the left icon to the star variant;
        // zero or less hides the badge and uses the plain icon.
        boolean video = chatUserState.failCount > 0;
        Resources resources = binding.badge.getResources();
        binding.badge.setVisibility(video ? View.VISIBLE : View.GONE);
        Drawable drawable = resources.getDrawable(video ? R.drawable.ic_video_chat_star : R.drawable.ic_video_chat);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here, to
        // a 21 dp square, or the icon would not appear at the intended size.
        int drawableSize = DensityUtils.dpToPx(21.0F);
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        binding.rightText.setCompoundDrawables(drawable, null, null, null);
    }
}
