/*
 * Gift pager for props. It carries the click callback handed to every page's VideoPropAdapter and
 * the video flag that picks the page divider drawable.
 */
package ui.gift;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

public final class VipGiftPagerAdapter extends GiftPagerAdapter<VCProto.VPBProp> {

  public final ItemClickListener2<VCProto.VPBProp> callback;
  public boolean isVideo = false;

  public VipGiftPagerAdapter(FragmentActivity context, ItemClickListener2<VCProto.VPBProp> callback, boolean isVideo) {
    super(context);
    this.isVideo = isVideo;
    this.callback = callback;
  }
}
