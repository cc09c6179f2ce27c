/*
 * Builds a paged grid of VCProto props with an indicator beneath it. onCreateView creates the
 * adapter with the host activity and the click listener from propTabs, copies the list passed as
 * "extra_data" into it, fixes the pager height at 212 dp, attaches pager and indicator and starts
 * on the first page.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.IndicatorPagerBinding;
import ui.gift.VipGiftPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class TabbedWidgetsFragment extends Fragment {

    public VipGiftPagerAdapter adapter;
    public IndicatorPagerBinding binding;
    /**
     * Must be assigned before onCreateView runs, because the adapter receives it only at
     * construction.
     */
    public ItemClickListener2<VCProto.VPBProp> propTabs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.video_widgets_fragment, null, false);

        Bundle arguments = getArguments();
        // The boolean flag is read from the "source" key. It is false when there are no arguments
        // or the key is absent.
        adapter = new VipGiftPagerAdapter(getActivity(), propTabs,
                arguments != null && arguments.containsKey("source")
                        ? arguments.getBoolean("source", false) : false);
        // Like the read above, this one checks for null; a fragment with no
        // arguments gets no data here.
        List<VCProto.VPBProp> data = arguments != null
                ? (List<VCProto.VPBProp>) arguments.getSerializable("extra_data") : null;
        if (data != null) {
            // The adapter's own list is cleared and refilled in place, then the adapter is
            // notified, so the pager and indicator see the new pages.
            ArrayList<VCProto.VPBProp> items = adapter.data;
            items.clear();
            items.addAll(data);
            adapter.notifyDataSetChanged();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dip2px(MiApp.instance, 212));
        binding.pager.setLayoutParams(params);
        binding.pager.setAdapter(adapter);

        binding.indicator.setViewPager(binding.pager);

        binding.pager.setCurrentItem(0);
        // Tells the indicator to recount pages after the adapter and first page are set.
        binding.indicator.getDataSetObserver().onChanged();

        return binding.getRoot();
    }
}
