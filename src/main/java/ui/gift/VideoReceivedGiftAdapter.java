/*
 * Binds a received-gift row. The event's user info goes into the binding, and the name line gets a
 * fixed received-gift text. The gift image is loaded from a value derived from the prop whose id
 * matches the event's gift id.
 */
package ui.gift;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import app.common.AppHelper;
import app.databinding.ProgressImageBinding2;

import callstatus.CallStatusUtil;

import app.message.CallEvent;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

import image.ImageLoader;

public final class VideoReceivedGiftAdapter extends BaseBindingItem<CallEvent, ProgressImageBinding2> {

  @Override public final int getLayoutRes() {
    return R.layout.video_received_gift_item_view;
  }

  @Override public final int getVariableId() {
    return 0;
  }

  @Override public final void bind(BindingViewHolder<ProgressImageBinding2> holder, CallEvent item) {
    super.bind(holder, item);
    ProgressImageBinding2 binding = holder.binding;
    binding.setUserInfo(item);
    binding.setName(MiApp.instance.getResources().getString(R.string.user_received_gift));
    // The prop is looked up by giftId on every bind, and ImageLoader is given whatever
    // CallStatusUtil.statusText returns for it.
    String url = CallStatusUtil.statusText(AppHelper.findPropById(item.giftId));
    ImageLoader.load(binding.badgeImage, url);
  }
}
