/*
 * Shows a material catalog's groups as swipeable pages, one EmojiItemView per group, with a page
 * indicator and a purchase panel for the catalog's category. bindData copies the groups into data
 * and rebuilds the page views in emojiItemViews, so both lists line up by index. It then notifies
 * the pager and the indicator. The pager adapter binds each group to its view when the page is
 * instantiated. A tap on the unlock view switches the panel's views and forwards the bound
 * category to the unlock listener.
 */
package com.galtavik.happy.module.chat.footer.sticker;

import app.databinding.IndicatorPagerBinding3;

import app.common.AppHelper;

import android.content.Context;
import android.util.TimingLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.ViewAnimations;

import shop.catalog.MaterialCatalog;
import shop.catalog.MaterialItem;

import java.util.ArrayList;
import java.util.List;

public class EmojiPageView extends FrameLayout implements View.OnClickListener {

    private IndicatorPagerBinding3 mDataBinding;
    private PageAdapter mStickerAdapter;
    private ItemClickListener2<MaterialItem> clickListener;
    private ItemClickListener2<VCProto.MaterialCategory> onUnlockClickListener;
    private MaterialCatalog materialCategory;
    /**
     * Parallel to emojiItemViews: data.get(i) is the group shown by emojiItemViews.get(i).
     */
    private List<List<MaterialItem>> data = new ArrayList<>();
    private List<EmojiItemView> emojiItemViews = new ArrayList<>();

    public EmojiPageView(Context context, ItemClickListener2<MaterialItem> onGiftClickListener) {
        super(context);
        init(onGiftClickListener);
    }

    /**
     * Replaces the list rather than clearing it, so each bind gets fresh views. Every view shares
     * the sticker listener passed at construction.
     */
    private void createViews(List<List<MaterialItem>> items) {
        emojiItemViews = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            emojiItemViews.add(new EmojiItemView(getContext(), this.clickListener));
        }
    }

    /**
     * EmojisView passes its lock flag as remove. With remove true, the panel's d view is visible
     * only when AppHelper.needsPurchase is true; with remove false it is hidden. A null catalog
     * leaves everything as it was.
     */
    public void bindData(MaterialCatalog materialCategory, boolean remove) {
        if (materialCategory != null) {
            this.materialCategory = materialCategory;
            data.clear();
            data.addAll(materialCategory.groups);
            createViews(data);
            // The adapter is notified before the indicator, so the indicator reads the new page
            // count.
            mStickerAdapter.notifyDataSetChanged();
            mDataBinding.indicator.getDataSetObserver().onChanged();

            if (remove) {
                final VCProto.MaterialCategory category = materialCategory.category;
                mDataBinding.pagerAdapterHolder.d.setVisibility(
                        AppHelper.needsPurchase(category) ? VISIBLE : GONE);
                mDataBinding.pagerAdapterHolder.priceText.setText(
                        MiApp.instance.getString(R.string.pay_coin_unlock, category.price));
                mDataBinding.pagerAdapterHolder.secondaryButton.setOnClickListener(this);
                // Both buttons route to onClick, which reacts only to the view whose id is
                // R.id.tv_unlock.
                mDataBinding.pagerAdapterHolder.unlockButton.setOnClickListener(this);
            } else {
                mDataBinding.pagerAdapterHolder.d.setVisibility(GONE);
            }
        }
    }

    /**
     * Unlike the two-argument variant, this one always evaluates needsPurchase. When true, the
     * panel and unlock button show and paidView hides; otherwise the reverse. TimingLogger splits
     * record the copy, view rebuild and notify steps, and dumpToLog writes them only when the tag
     * is loggable at verbose level.
     */
    public void bindData(MaterialCatalog materialCategory) {
        TimingLogger logger = new TimingLogger("LBE_D_TIME", "Emoji Page View:bindData");
        if (materialCategory != null) {
            VCProto.MaterialCategory category;
            this.materialCategory = materialCategory;
            data.clear();
            logger.addSplit("01");
            data.addAll(materialCategory.groups);
            logger.addSplit("01");
            createViews(data);
            logger.addSplit("01");
            mStickerAdapter.notifyDataSetChanged();
            mDataBinding.indicator.getDataSetObserver().onChanged();
            logger.addSplit("01");
            category = materialCategory.category;
            boolean needPurchase = AppHelper.needsPurchase(category);
            mDataBinding.pagerAdapterHolder.d.setVisibility(needPurchase ? VISIBLE : GONE);
            mDataBinding.pagerAdapterHolder.unlockButton.setVisibility(needPurchase ? VISIBLE : GONE);
            mDataBinding.pagerAdapterHolder.paidView.setVisibility(needPurchase ? GONE : VISIBLE);
            mDataBinding.pagerAdapterHolder.priceText.setText(
                    MiApp.instance.getString(R.string.pay_coin_unlock, category.price));
            mDataBinding.pagerAdapterHolder.unlockButton.setOnClickListener(this);
        }
        logger.dumpToLog();
    }

    public ItemClickListener2<VCProto.MaterialCategory> getOnUnlockClickListener() {
        return onUnlockClickListener;
    }

    /**
     * The binding is attached to this frame on inflation, and the indicator is tied to the pager
     * only after the adapter is set.
     */
    public void init(ItemClickListener2<MaterialItem> onStickerClickListener) {
        this.clickListener = onStickerClickListener;
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_sticker, this, true);
        mStickerAdapter = new PageAdapter();
        mDataBinding.viewPager.setAdapter(mStickerAdapter);
        mDataBinding.indicator.setViewPager(mDataBinding.viewPager);
    }

    @Override
    public void onClick(View v) {
        // materialCategory comes from the last bindData, so an unlock tap needs a bound catalog.
        if (v.getId() == R.id.tv_unlock) {
            ViewAnimations.animateGone(mDataBinding.pagerAdapterHolder.unlockButton, false);
            ViewAnimations.animateGone(mDataBinding.pagerAdapterHolder.paidView, true);
            if (getOnUnlockClickListener() != null) {
                getOnUnlockClickListener().onItemClick(materialCategory.category);
            }
        }
    }

    public void setOnUnlockClickListener(ItemClickListener2<VCProto.MaterialCategory> onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    public final class PageAdapter extends PagerAdapter {

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return emojiItemViews.size();
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and re-instantiate every page on
            // notifyDataSetChanged. That is how the fresh views from createViews get attached.
            return POSITION_NONE;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Binds the page's group each time it is instantiated, so a recreated page shows current
         * data.
         */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {

            EmojiItemView s = emojiItemViews.get(position);
            s.bindData(data.get(position));
            container.addView(s, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return s;
        }
    }
}
