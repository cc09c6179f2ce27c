/*
 * Shows emoji catalogs as a tab strip over a pager. reload copies the catalogs into data, then
 * createViews builds one EmojiPageView in fragments and one custom tab per catalog, in the same
 * order. EmojiPagerAdapter binds page i to data i when the pager asks for it. Tab taps move the
 * pager and pager swipes move the tab, so the two stay in step. Item taps on any page reach the
 * inherited clickListener through defaultItemClickListener, and setOnUnlockClickListener must be
 * called before the first reload because the listener is copied into the adapter only when the
 * adapter is created.
 */
package com.galtavik.happy.module.live.view;

import app.common.AppHelper;
import app.databinding.AvatarNameBinding;
import app.databinding.TabsBinding;

import account.AccountHelper;

import shop.catalog.MaterialCatalog;
import shop.catalog.MaterialItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.footer.sticker.EmojiPageView;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class EmojisView extends AbsWidgetView<MaterialItem, TabsBinding> {

    private EmojiPagerAdapter adapter;
    /**
     * Kept parallel to fragments: index i in each list belongs to the same catalog, which
     * instantiateItem relies on.
     */
    private List<MaterialCatalog> data = new ArrayList<>();
    private List<EmojiPageView> fragments = new ArrayList<>();
    /**
     * Held here until the first reload hands it to the adapter; setting it later does not reach an
     * adapter that already exists.
     */
    private ItemClickListener2<VCProto.MaterialCategory> onUnlockClickListener;

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shared by every page and reads clickListener at tap time, so a listener set after the pages
     * exist still gets taps; taps are dropped while it is null.
     */
    private ItemClickListener2<MaterialItem> defaultItemClickListener = item -> {
        if (clickListener != null) {
            clickListener.onItemClick(item);
        }
    };

    private EmojiPageView createItemViews() {
        return new EmojiPageView(getContext(), defaultItemClickListener);
    }


    private TabLayout.Tab createTabs(MaterialCatalog catalog) {
        // Inflated without a parent, so no layout params come from one; the next line supplies
        // match-parent params explicitly.
        AvatarNameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tab_video_emoji, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.setName(catalog.category.categoryIcon);
        // The right image marks a category that still needs buying.
        int visibility = AppHelper.needsPurchase(catalog.category) ? View.VISIBLE : View.GONE;
        binding.rightImageView.setVisibility(visibility);
        View v = binding.getRoot();
        // The catalog object itself is passed as the load model for the tab's left image.
        Glide.with(v)
                .asDrawable()
                .load(catalog)
                .into(binding.leftImageView);
        // Stored so later passes such as updateTabLockView can read back which catalog a tab
        // belongs to.
        v.setTag(catalog);
        TabLayout.Tab tab = this.binding.tabLayout.newTab();
        tab.setCustomView(v);
        return tab;
    }

    private void createViews(List<MaterialCatalog> items) {
        // Old tabs and pages are dropped first so that repeated reloads do not stack duplicates.
        binding.tabLayout.removeAllTabs();
        fragments.clear();
        for (MaterialCatalog catalog : items) {
            EmojiPageView fragment = createItemViews();
            fragments.add(fragment);
            TabLayout.Tab tab = createTabs(catalog);
            binding.tabLayout.addTab(tab);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_emojis;
    }

    @Override
    public void initView() {
        binding.bottomDivider.setOnClickListener(this);
    }

    public void reload(List<MaterialCatalog> items) {
        // Pager, adapter and the two-way tab syncing are wired only once; later reloads just swap
        // the data.
        if (adapter == null) {
            adapter = new EmojiPagerAdapter();
            adapter.onUnlockClickListener = onUnlockClickListener;
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
        }
        // A single catalog needs no tab strip: one item hides both the tabs and the container, two
        // items show them, and null also hides them.
        boolean hasTabs = items != null && items.size() > 1;
        binding.tabLayout.setVisibility(hasTabs ? VISIBLE : GONE);
        binding.container.setVisibility(hasTabs ? VISIBLE : GONE);

        // Null leaves the previous catalogs and pages in place, while an empty list clears them.
        if (items != null) {
            data.clear();
            data.addAll(items);
            createViews(data);
            // Together with getItemPosition returning POSITION_NONE, this makes the pager discard
            // its old pages and call instantiateItem again.
            adapter.notifyDataSetChanged();
        }
    }

    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateTabLockView();
    }

    private void updateTabLockView() {
        if (binding.tabLayout.getTabCount() <= 0) {
            return;
        }
        boolean hasPurchasedEmojis;
        VCProto.UserAccount userAccount = AccountHelper.getInstance().getUserAccount();
        if (userAccount == null || userAccount.purchasedEmojis == null || userAccount.purchasedEmojis.length <= 0) {
            hasPurchasedEmojis = false;
        } else {
            hasPurchasedEmojis = true;
        }
        // Lock icons are only touched when the account holds at least one purchased emoji;
        // otherwise they keep whatever visibility they already had.
        if (hasPurchasedEmojis) {
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                if (tab == null) {
                    continue;
                }
                View tabItemView = tab.getCustomView();
                if (tabItemView == null) {
                    continue;
                }
                Object category = tabItemView.getTag();
                if (category == null) {
                    continue;
                }
                // Tabs whose view has no lock view are left alone.
                View lockView = tabItemView.findViewById(R.id.iv_tab_lock);
                if (lockView != null) {
                    lockView.setVisibility(AppHelper.needsPurchase(category instanceof VCProto.MaterialCategory ? (VCProto.MaterialCategory) category : null) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    public void setOnUnlockClickListener(ItemClickListener2<VCProto.MaterialCategory> listener) {
        this.onUnlockClickListener = listener;
    }

    public class EmojiPagerAdapter extends PagerAdapter {

        public ItemClickListener2<VCProto.MaterialCategory> onUnlockClickListener;

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as changed, so notifyDataSetChanged rebuilds the visible
            // pages from the current data instead of keeping stale ones.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup vp, int position) {
            // Pages come prebuilt from createViews; this only binds the catalog at the same index
            // and attaches the unlock listener, so each rebuilt page picks up current data.
            EmojiPageView view = fragments.get(position);
            MaterialCatalog catalog = data.get(position);
            view.bindData(catalog);
            view.setOnUnlockClickListener(onUnlockClickListener);
            vp.addView(view);
            return view;
        }
    }

}
