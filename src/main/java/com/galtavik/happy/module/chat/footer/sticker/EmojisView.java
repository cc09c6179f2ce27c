/*
 * Builds the sticker picker: a tab strip and a pager with one EmojiPageView per sticker category.
 * Setting either listener triggers loadData, which takes the categories from the session's main
 * info. When that is missing, unsuccessful or empty, it uses a bundled asset source instead, and
 * it hands the mapped list to bindSticker. bindSticker rebuilds tabs and pages in the order of
 * emojiCategroies, so index i means the same category in all three. Sticker taps either pass a
 * paywall check when emojisPrice is non-zero or go straight into the current chat thread, while
 * unlock taps check gems, request the purchase and refresh lock state.
 */
package com.galtavik.happy.module.chat.footer.sticker;

import app.databinding.TabLayoutBinding4;
import app.action.ChatConfig;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;
import app.chat.message2.MessageConvertAction;
import app.chat.message2.MessageModule;
import app.sticker.AssetStickerSource;
import app.sticker.StickerCategoryMapper;
import app.sticker.StickerListMapper;
import app.sticker.StickerManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.module.chat.footer.sticker.help.EmojiTabView;
import com.galtavik.happy.module.dialog.BalanceNotEnoughDialog;
import ui.ChatPaywall;
import ui.gift.ApiExecutor;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;
import com.galtavik.happy.utility.UIHelper;
import account.AccountHelper;
import account.SessionManager;


import shop.catalog.ItemListener;
import shop.catalog.MaterialCatalog;
import shop.catalog.MaterialItem;

import java.util.ArrayList;
import java.util.List;

public class EmojisView extends FrameLayout implements ItemClickListener2<VCProto.MaterialCategory> {

    private TabLayoutBinding4 mBinding;
    private ItemListener iSendMessage;
    private CategoryPagerAdapter mAdapter;
    /**
     * Pages in tab order, rebuilt by createViews alongside the tabs.
     */
    private List<EmojiPageView> fragments = new ArrayList<>();
    private List<MaterialCatalog> emojiCategroies = new ArrayList<>();
    /**
     * Zero selects the direct-send path in onStickerClickListener; any other value routes taps
     * through ChatPaywall.
     */
    private int emojisPrice = 0;
    private String mRoot;
    private OnCoinsEnoughListener iCoinsEnoughSendEmojiListener;

    public EmojisView(Context context) {
        super(context);
        init();
    }

    /**
     * onStickerClickListener is a field initializer, so it is already set by the time the
     * constructors call init and pages are built later.
     */
    private EmojiPageView createItemViews() {
        EmojiPageView itemView = new EmojiPageView(getContext(), this.onStickerClickListener);
        itemView.setOnUnlockClickListener(this);
        return itemView;
    }

    private TabLayout.Tab createTabs(VCProto.MaterialCategory category) {
        EmojiTabView emojiTabView = new EmojiTabView(getContext());
        emojiTabView.bindData(category.categoryIcon, isLockEmojis(category));
        TabLayout.Tab tab = mBinding.tabs.newTab();
        tab.setCustomView(emojiTabView);
        return tab;
    }

    /**
     * Clears tabs and pages before rebuilding, so both stay the same length as emojiCategroies.
     */
    private void createViews() {
        mBinding.tabs.removeAllTabs();
        fragments.clear();
        for (int m = 0; m < emojiCategroies.size(); m++) {
            fragments.add(createItemViews());
            mBinding.tabs.addTab(createTabs(emojiCategroies.get(m).category));
        }
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_message_sticker, this, true);
        mAdapter = new CategoryPagerAdapter();
        // Keeps up to two pages on each side of the current one attached.
        mBinding.pager.setOffscreenPageLimit(2);
        mBinding.pager.setAdapter(mAdapter);
    }

    private boolean isContains(int[] cat, int value) {
        for (int i = 0; i < cat.length; i++) {
            if (cat[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Anchor users and free categories are never locked; otherwise a category is unlocked only if
     * its id is in the account's purchasedEmojis. Example with price 50 and purchasedEmojis {3,
     * 7}: categoryId 7 gives false, categoryId 5 gives true, and a missing account gives true.
     */
    private boolean isLockEmojis(VCProto.MaterialCategory category) {
        if(SessionManager.isAnchorUser()){
            return false;
        }
        if (category.price == 0) {
            return false;
        } else if (SessionManager.getInstance().getAccountInfo() != null
                && SessionManager.getInstance().getAccountInfo().userAccount != null
                && isContains(SessionManager.getInstance().getAccountInfo().userAccount.purchasedEmojis,
                category.categoryId)) {
            return false;
        }
        return true;
    }

    private void loadData() {
        StickerManager manager;
        // lazily create the shared sticker manager
        synchronized (StickerManager.class) {
            if (StickerManager.instance == null) {
                synchronized (StickerManager.class) {
                    if (StickerManager.instance == null) {
                        StickerManager.instance = new StickerManager();
                    }
                }
            }
            // The manager is only passed to StickerListMapper, on the asset fallback path.
            manager = StickerManager.instance;
        }
        Context context = getContext();
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        ObservableMap categories;
        // Only a response with status 1 and at least one category uses server data, mapped by
        // StickerCategoryMapper. Every other case falls back to the asset source, mapped by
        // StickerListMapper.
        if (response != null && response.status == 1) {
            VCProto.MaterialCategory[] materialCategories = response.materialCategories;
            if (materialCategories.length == 0) {
                categories = new ObservableMap<>(new ObservableCreate<>(new AssetStickerSource(context)),
                        new StickerListMapper(manager));
            } else {
                categories = new ObservableMap<>(Observable.just(materialCategories), new StickerCategoryMapper());
            }
        } else {
            categories = new ObservableMap<>(new ObservableCreate<>(new AssetStickerSource(context)),
                    new StickerListMapper(manager));
        }
        // The emitted value is cast to a List of catalogs and handed to bindSticker.
        ApiExecutor.execute(categories, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                bindSticker((List) o);
            }
        });
    }

    private void requestUnlockEmojisDetail(final VCProto.MaterialCategory category) {
        // The context must be a MiVideoChatActivity, and the request is bound to its lifetime
        // through bindUntilDestroy.
        final MiVideoChatActivity baseActivity = (MiVideoChatActivity) getContext();
        ApiExecutor.executeBound(ApiProvider.requestVpbDeal(RequestParams.create()
                .put("action", ChatConfig.typeSentShortValue)
                .put("id", String.valueOf(category.categoryId))), baseActivity.bindUntilDestroy(),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        VCProto.VPBDealResponse response = (VCProto.VPBDealResponse) o;
                        if (response != null && response.status == 1) {
                            // Saving the returned account info updates purchasedEmojis.
                            // isLockEmojis reads that list when updateTabs and the re-instantiated
                            // pages refresh their lock state.
                            SessionManager.getInstance().saveAccountInfo(response.accountInfo);
                            if (mAdapter != null) {
                                updateTabs();
                                // With POSITION_NONE each page is rebuilt, and its bindData runs
                                // again with the new lock flag.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            UIHelper.showToast(getContext().getString(R.string.unfollow_fail));
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A failed request shows the same toast as a response whose status is not
                        // 1.
                        UIHelper.showToast(getContext().getString(R.string.unfollow_fail));
                    }
                });
    }

    /**
     * Relies on tab i matching emojiCategroies i, which holds because createViews adds them in
     * that order.
     */
    private void updateTabs() {
        int m = mBinding.tabs.getTabCount();
        for (int i = 0; i < m; i++) {
            EmojiTabView emojiTabView = (EmojiTabView) mBinding.tabs.getTabAt(i).getCustomView();
            emojiTabView.updateEmojiLock(isLockEmojis(emojiCategroies.get(i).category));
        }
    }

    public void bindSticker(List<MaterialCatalog> stickerCategories) {
        // A null or empty list is ignored, and the current tabs and pages stay.
        if (stickerCategories != null && stickerCategories.size() > 0) {
            emojiCategroies.clear();
            emojiCategroies.addAll(stickerCategories);
            createViews();

            mAdapter.notifyDataSetChanged();
            // The tab strip is hidden when there is only one category.
            mBinding.tabs.setVisibility(emojiCategroies.size() > 1 ? VISIBLE : GONE);
            // Links pager swipes to tab selection, and tab taps back to the pager.
            mBinding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabs));
            mBinding.tabs.addOnTabSelectedListener(new TabSelectedListener(mBinding.pager));
        }
    }

    public void setEmojisPrice(int price) {
        emojisPrice = price;
    }

    /**
     * Setting this listener, like setting the coins listener, reloads the categories.
     */
    public void setOnStickerClickListener(ItemListener sendMessage) {
        this.iSendMessage = sendMessage;
        loadData();
    }

    public void setRoot(String root) {
        this.mRoot = root;
    }

    public void setiCoinsEnoughSendEmojiListener(OnCoinsEnoughListener iCoinsEnoughSendEmojiListener) {
        this.iCoinsEnoughSendEmojiListener = iCoinsEnoughSendEmojiListener;
        loadData();
    }

    public interface OnCoinsEnoughListener {
    }

    public final class CategoryPagerAdapter extends PagerAdapter {

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            EmojiPageView s = fragments.get(position);
            MaterialCatalog c = emojiCategroies.get(position);
            // The lock flag goes in as EmojiPageView's remove argument, so its purchase panel can
            // only show for a locked category.
            s.bindData(c, isLockEmojis(c.category));
            container.addView(s);
            return s;
        }
    }

    public final class TabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public TabSelectedListener(RtlViewPager pager) {
            super(pager);
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            // super switches the pager. The loop then colours each tab's content_bg:
            // sticker_bg_color for the selected tab and sticker_tab_bg for the rest.
            super.onTabSelected(tab);
            int selectPosition = tab.getPosition();
            for (int i = 0; i < mBinding.tabs.getTabCount(); i++) {
                View contentBg = mBinding.tabs.getTabAt(i).getCustomView().findViewById(R.id.content_bg);

                if (selectPosition == i) {
                    contentBg.setBackgroundColor(getContext().getResources().getColor(R.color.sticker_bg_color));
                } else {
                    contentBg.setBackgroundColor(getContext().getResources().getColor(R.color.sticker_tab_bg));
                }
            }
        }
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private ItemClickListener2<MaterialItem> onStickerClickListener = new ItemClickListener2<MaterialItem>() {
        @Override
        public final void onItemClick(MaterialItem material) {
            if (emojisPrice != 0) {
                // The price is stored in the item's index field before the paywall check reads the
                // item. The item is passed on only if checkCallAccess returns true and
                // iSendMessage is set.
                material.index = emojisPrice;
                if (ChatPaywall.checkCallAccess(material, getContext(), mRoot)) {
                    if (iSendMessage != null) {
                        iSendMessage.onItemChanged(material);
                    }
                }
            } else {
                VCProto.Material sticker = material.material;
                // iCoinsEnoughSendEmojiListener must be a MiAbsMessageFragment on this path, and
                // the sticker goes to that fragment's current thread.
                MiAbsMessageFragment fragment = (MiAbsMessageFragment) iCoinsEnoughSendEmojiListener;
                MessageModule.getInstance().getMessageSender();
                String name = sticker.name;
                String id = sticker.id;
                String thumbUrl = sticker.thumbUrl;
                Observable sendStream = n_2.Y().sendMessageWithSticker(thumbUrl, id, name,
                        fragment.threadHolder.getThread(), null, 0);
                // The send stream is mapped by MessageConvertAction and observed by the fragment's
                // MessageSendObserver.
                new ObservableMap<>(sendStream, new MessageConvertAction())
                        .subscribe(fragment.new MessageSendObserver());
            }
        }
    };

    @Override
    public void onItemClick(VCProto.MaterialCategory category) {
        if (AccountHelper.getInstance().hasEnoughGems(category.price)) {
            requestUnlockEmojisDetail(category);
        } else {
            BalanceNotEnoughDialog.show(getContext());
        }
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
