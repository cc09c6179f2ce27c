/*
 * Splits a flat gift list into pages of eight and shows each page as a four-column grid in a
 * ViewPager. Callers fill data and then call notifyDataSetChanged, which rebuilds the pages. Every
 * page view gets its own ChatRoomGiftAdapter, fed with a copy of that page's gifts. POSITION_NONE
 * makes the pager rebuild all pages after each such call.
 */
package ui.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.databinding.RecyclerViewBinding;
import app.items.VideoPropAdapter;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class GiftPagerAdapter<D> extends PagerAdapter {

  public final Context context;
  /**
   * The pages built from data, one list per ViewPager page.
   */
  public final ArrayList<List<D>> items = new ArrayList<>();

  public GiftPagerAdapter(FragmentActivity context) {
    this.context = context;
  }

  /** All gifts in order, as the screens fill them; notifyDataSetChanged cuts them into pages. */
  public final ArrayList<D> data = new ArrayList<>();
  /** Two rows of the four-column grid a page. */
  public static final int PAGE_SIZE = 8;

  @Override public void notifyDataSetChanged() {
    items.clear();
    // For 19 gifts this yields pages of 8, 8 and 3; an empty list yields no pages.
    for (int start = 0; start < data.size(); start += PAGE_SIZE) {
      // Copying detaches each page from data, because subList is a view that later changes to data
      // would invalidate.
      items.add(new ArrayList<>(data.subList(start, Math.min(data.size(), start + PAGE_SIZE))));
    }
    super.notifyDataSetChanged();
  }

  @Override public final int getCount() {
    return items.size();
  }

  @Override public final Object instantiateItem(ViewGroup container, int position) {
    RecyclerViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.view_recycler, null, false);
    RecyclerView recyclerView = binding.recyclerView;
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
    recyclerView.setLayoutManager(layoutManager);
    // Pages are always built for a VipGiftPagerAdapter.
    VipGiftPagerAdapter vipAdapter = (VipGiftPagerAdapter) this;
    recyclerView.addItemDecoration(new GridDividerItemDecoration(vipAdapter.context,
        vipAdapter.isVideo ? R.drawable.bg_video_gift_divider : R.drawable.bg_message_gift_divider));
    List<D> content = items.get(position);
    // Each page gets a new adapter, so each page tracks its own downloads and positions.
    ChatRoomGiftAdapter adapter = new ChatRoomGiftAdapter();
    adapter.register(VCProto.VPBProp.class, new VideoPropAdapter(vipAdapter.callback, adapter));
    adapter.setItems(new ArrayList(content));
    recyclerView.setAdapter(adapter);
    // The page view itself is the key object, which isViewFromObject compares by identity.
    container.addView(binding.d);
    return binding.d;
  }

  @Override public final void destroyItem(final ViewGroup container, final int position, final Object object) {
    if (object instanceof View) {
      container.removeView((View) object);
    }
  }

  @Override public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public final int getItemPosition(Object object) {
    // Treating every page as gone makes the pager destroy and re-instantiate all pages, so new
    // contents show after notifyDataSetChanged.
    return POSITION_NONE;
  }

}
