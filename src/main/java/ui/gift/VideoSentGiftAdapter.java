/*
 * Binds a sent-gift row with a fixed sent-gift text and the picture of the gift whose id the event
 * carries.
 */
package ui.gift;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.common.AppHelper;
import app.databinding.TextImageBinding;

import callstatus.CallStatusUtil;

import app.message.CallEvent;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import image.ImageLoader;

public final class VideoSentGiftAdapter extends BaseBindingItem<CallEvent, TextImageBinding> {

  @Override public final int getLayoutRes() {
    return R.layout.video_sent_gift_item_view;
  }

  @Override public final int getVariableId() {
    return 0;
  }

  @Override public final void bind(BindingViewHolder<TextImageBinding> holder, CallEvent item) {
    super.bind(holder, item);
    TextImageBinding binding = holder.binding;
    // Unlike the received row, no user info is bound here.
    binding.setText(MiApp.instance.getResources().getString(R.string.user_send_gift));
    // Uses the same lookup as the received row: the prop by giftId, then the value from
    // CallStatusUtil.statusText.
    String url = CallStatusUtil.statusText(AppHelper.findPropById(item.giftId));
    ImageLoader.load(binding.badgeView, url);
  }

}
