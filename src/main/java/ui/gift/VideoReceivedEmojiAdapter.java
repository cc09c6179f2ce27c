/*
 * Binds a received-emoji row in the video chat by loading the category item's icon url into the
 * badge image.
 */
package ui.gift;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.AvatarPairBinding;

import app.message.CategoryItem;

import com.galtavik.happy.R;

import image.ImageLoader;

public final class VideoReceivedEmojiAdapter extends BaseBindingItem<CategoryItem, AvatarPairBinding> {

  @Override public final int getLayoutRes() {
    return R.layout.video_received_emoji_item_view;
  }

  @Override public final int getVariableId() {
    return 0;
  }

  @Override public final void bind(BindingViewHolder<AvatarPairBinding> holder, CategoryItem item) {
    super.bind(holder, item);
    AvatarPairBinding binding = holder.binding;
    // The sent variant loads the same url into iconView of its own layout.
    ImageLoader.load(binding.badgeImage, item.iconUrl);
  }

}
