/*
 * Binds a sent-emoji row in the video chat by loading the category item's icon url into the row's
 * icon view.
 */
package ui.gift;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.databinding.AvatarBinding2;

import app.message.CategoryItem;

import com.galtavik.happy.R;

import image.ImageLoader;

public final class VideoSentEmojiAdapter extends BaseBindingItem<CategoryItem, AvatarBinding2> {

  @Override public final int getLayoutRes() {
    return R.layout.video_sent_emoji_item_view;
  }

  @Override public final int getVariableId() {
    return 0;
  }

  @Override public final void bind(BindingViewHolder<AvatarBinding2> holder, CategoryItem item) {
    super.bind(holder, item);
    AvatarBinding2 binding = holder.binding;
    // Uses the same data as the received variant; only the layout and the target view differ.
    ImageLoader.load(binding.iconView, item.iconUrl);
  }
}
