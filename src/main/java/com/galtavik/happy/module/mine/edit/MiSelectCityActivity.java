/*
 * Lists every entry of g0_2.q that starts with the "province" extra, showing the text after the
 * first "|". Tapping a row returns it as "city" through CityClickListener.
 */
package com.galtavik.happy.module.mine.edit;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.g0_2;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

import app.databinding.RecyclerToolbarBinding;

import java.util.ArrayList;
import java.util.List;

import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

public class MiSelectCityActivity extends com.galtavik.happy.base.MiVideoChatActivity<RecyclerToolbarBinding> {
    public static final int UNSET = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void init() {
        String provinceSearch = getIntent().getStringExtra("province");
        mBinding.recyclerView.init(new ItemDelegate() {
            @Override
            public boolean matchesViewType(int viewType) {
                return true;
            }

            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                return new CityItemHolder(parent);
            }
        });

        ArrayList arrayList = new ArrayList();
        for (String info : (List<String>) g0_2.q) {
            // The match is a plain startsWith on the whole entry, so the extra must be non-null.
            // For example, province "A_B" matches both "A_B|x" and "A_BC|y", listing "x" and "y".
            // An entry without "|" would fail at index 1.
            if (info.startsWith(provinceSearch)) {
                arrayList.add(info.split("\\|")[1]);
            }
        }

        mBinding.recyclerView.setData(arrayList);
    }

    /**
     * Row holder exposing outer, so CityClickListener can set the result on this activity and
     * finish it.
     */
    public final class CityItemHolder extends BaseViewHolder {
        final MiSelectCityActivity outer = MiSelectCityActivity.this;

        public CityItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public final void bindItem(int position, Object data) {
            String city = (String) data;
            itemView.setOnClickListener(new CityClickListener(this, city));
            ((TextView) itemView.findViewById(R.id.tv_country)).setText(city);
        }
    }
}
