/*
 * Turns a list of gift categories into pager pages, one per category. setData replaces the
 * categories and refreshes the pager. getItem then builds a new GiftListFragment for a position,
 * giving it the category's gifts sorted by ascending priority, the fromSource flag and the click
 * listener. props and fromSource are read only when a page is built, so they should be set before
 * any pages are created.
 */
package app.gift;

import android.os.Bundle;

import androidx.activity.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 添加多tab内容
 */
public final class GiftPagerAdapter extends FragmentStatePagerAdapter {
  public ItemClickListener2<VCProto.VPBProp> props;
  public boolean fromSource = false;

  public GiftPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  /** The gift lists' item clicks go to this listener. */
  public final void setItemClickListener2(ItemClickListener2<VCProto.VPBProp> listener) {
    props = listener;
  }

  /** A page per category, in place of the pages shown. */
  public final void setData(List<VCProto.PropCategory> data) {
    categories.clear();
    categories.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public final int getCount() {
    return categories.size();
  }

  public final ArrayList<VCProto.PropCategory> categories = new ArrayList<>();

  @Override
  public final CharSequence getPageTitle(int position) {
    // Out-of-range positions and null categories get an empty title instead of an exception.
    if (position < 0 || position >= categories.size()) {
      return "";
    }
    VCProto.PropCategory category = categories.get(position);
    if (category != null) {
      return category.categoryName;
    }
    return "";
  }

  @Override
  public final Fragment getItem(int position) {
    // Stays null for a position outside the categories, and that null is returned.
    GiftListFragment fragment = null;
    if (position >= 0 && position < categories.size()) {
      VCProto.PropCategory category = categories.get(position);
      List<VCProto.VPBProp> list = new ArrayList<>();
      // A null category still gets a page, with an empty gift list.
      if (category != null) {
        VCProto.VPBProp[] vpbProps = category.vpbProps;
        list.addAll(Arrays.asList(vpbProps));
      }

      // 排序
      Collections.sort(list, new PriorityComparator());

      ArrayList<VCProto.VPBProp> sorted = n_2.X(list);

      fragment = new GiftListFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("extra_data", sorted);
      bundle.putBoolean("source", fromSource);
      fragment.setArguments(bundle);
    }
    if (fragment != null) {
      fragment.props = props;
    }
    return fragment;
  }

  /**
   * Orders gifts by ascending priority, so priorities 3, 1, 2 come out as 1, 2, 3.
   * Collections.sort is stable, so gifts with equal priority keep their order from the category.
   */
  public final class PriorityComparator implements Comparator<VCProto.VPBProp> {
    @Override
    public final int compare(VCProto.VPBProp o1, VCProto.VPBProp o2) {
      return o1.priority - o2.priority;
    }
  }

}
