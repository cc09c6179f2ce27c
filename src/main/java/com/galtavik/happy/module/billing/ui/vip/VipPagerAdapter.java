/*
 * Feeds a ViewPager three fixed promo pages, built in the constructor from VipTier resource ids,
 * while reporting a count of Integer.MAX_VALUE so swiping seems endless. instantiateItem maps any
 * position onto a tier by modulo, inflates a fresh page, fills its image and two text views from
 * the tier, and adds it to the container. It returns the root view itself, so isViewFromObject can
 * compare by identity and destroyItem can remove the object as a view.
 */
package com.galtavik.happy.module.billing.ui.vip;

import app.billing.vip.VipTier;
import app.databinding.ProfileHeaderBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.galtavik.happy.R;

import java.util.ArrayList;

public final class VipPagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList items = new ArrayList();

    public VipPagerAdapter(FragmentActivity context) {
        this.context = context;
        ArrayList<VipTier> arrayList = new ArrayList<>();
        arrayList.add(new VipTier(R.drawable.vip_pager_01, R.string.unique_logo, R.string.vip_has_logo));
        arrayList.add(new VipTier(R.drawable.vip_pager_02, R.string.private_video, R.string.private_video_desc));
        arrayList.add(new VipTier(R.drawable.vip_pager_03, R.string.free_message, R.string.free_message_desc));
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    // Effectively endless paging; positions wrap around the item list
    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    // Always POSITION_NONE so pages are rebuilt on data changes
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ArrayList arrayList = this.items;
        // Wraps the huge position into the list, e.g. position 7 gives 7 % 3 = 1, the second tier;
        // items must not be empty.
        VipTier vipTier = (VipTier) arrayList.get(position % arrayList.size());
        // Inflated without a parent; the container.addView below attaches it.
        ProfileHeaderBinding profileHeaderBinding = (ProfileHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.vip_view_pager_item, null, false);
        profileHeaderBinding.imageView.setImageResource(vipTier.minMonths);
        profileHeaderBinding.timeView.setText(vipTier.maxMonths);
        TextView textView = profileHeaderBinding.nameView;
        textView.setText(vipTier.badgeRes);
        View root = profileHeaderBinding.getRoot();
        container.addView(root);
        return root;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
