/*
 * Shows the gifts of one category in a paged view with an indicator. GiftPagerAdapter.getItem
 * creates each instance, putting the sorted gift list under "extra_data" and a flag under "source"
 * in its arguments and setting props directly on the field. onCreateView then builds a
 * VipGiftPagerAdapter from these values and attaches it to the pager and the indicator.
 */
package app.gift;

import app.databinding.IndicatorPagerBinding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;

import ui.gift.VipGiftPagerAdapter;

/**
 * 礼物分类
 */
public class GiftListFragment extends Fragment {
  public IndicatorPagerBinding2 binding;
  public VipGiftPagerAdapter adapter;
  public ItemClickListener2<VCProto.VPBProp> props;

  @Nullable
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_gift, null, false);
    // The "source" flag falls back to false when the arguments or the key are absent. props must
    // already be set at this point, because the adapter receives it here at construction.
    VipGiftPagerAdapter items = adapter = new VipGiftPagerAdapter(getActivity(), props, getArguments() != null && getArguments().containsKey("source") ? getArguments().getBoolean("source", false) : false);
    List<VCProto.VPBProp> serializable = (List<VCProto.VPBProp>) getArguments().getSerializable("extra_data");
    if (serializable != null) {
      ArrayList<VCProto.VPBProp> data = items.data;
      // The adapter's list is cleared before the copy, so it holds exactly the passed gifts and
      // nothing left from before.
      data.clear();
      data.addAll(serializable);
      items.notifyDataSetChanged();
    }

    binding.pager.setAdapter(adapter);
    binding.indicator.setViewPager(binding.pager);
    binding.pager.setCurrentItem(0);
    // The indicator is bound only after the pager has its adapter, and is then told that the data
    // changed so it picks up the new pages.
    binding.indicator.getDataSetObserver().onChanged();
    return binding.getRoot();
  }

}
