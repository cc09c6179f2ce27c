/*
 * Supplies one tab fragment per prop catalog, titled with the catalog's category name. Each
 * fragment's arguments hold a copy of its catalog's groups and the fromVideo flag. The click
 * listener is set directly on the fragment.
 */
package ui.gift;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.TabbedWidgetsFragment;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.ArrayList;

import shop.catalog.PropCatalog;

public final class VideoTabPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Callers change this list and then notify the adapter; the tab count follows its size.
   */
  public final ArrayList<PropCatalog> categories = new ArrayList<>();
  public ItemClickListener2<VCProto.VPBProp> listener;
  public boolean fromVideo = false;


  public VideoTabPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public final int getCount() {
    return categories.size();
  }


  @Override
  public final CharSequence getPageTitle(int position) {
    if (position >= 0 && position < categories.size()) {
      PropCatalog catalog = categories.get(position);
      if (catalog != null) {
        return catalog.category.categoryName;
      }
    }
    // Out-of-range positions and null catalogs get an empty title.
    return "";
  }


  @Override
  public final Fragment getItem(int position) {
    TabbedWidgetsFragment fragment = null;

    if (position >= 0 && position < categories.size()) {
      // A copy, so later changes to the catalog's groups do not reach an existing fragment's
      // arguments.
      ArrayList groups = new ArrayList<>(
          categories.get(position).groups);
      // Read when the fragment is built, so changing fromVideo later affects only fragments
      // created afterwards.
      boolean fromVideo = this.fromVideo;
      fragment = new TabbedWidgetsFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("extra_data", groups);
      bundle.putBoolean("source", fromVideo);
      fragment.setArguments(bundle);

    }
    if (fragment != null) {

      fragment.propTabs = listener;
    }
    // Null for a position outside categories.
    return fragment;
  }


}
