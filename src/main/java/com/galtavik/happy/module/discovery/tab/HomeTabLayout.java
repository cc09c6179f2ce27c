/*
 * A collapsible grid header of selectable tabs. initData turns TabInfo entries into TypefaceBundle
 * items and keeps two lists: a full list, and a shorter folded list that ends in a TypefacePair
 * "more" item when the tabs overflow. switchHeader flips the open flag, and setData swaps the
 * adapter's list, fades the shadow overlay and animates the RecyclerView height to fit the rows.
 * Clicks from both item adapters come back through onItemClick, which marks the selection, folds
 * the header and tells the host. The host interface is cast to MiDiscoveryFragment, so it must be
 * one, and it must be set before initData for the margin and first selection to reach it.
 */
package com.galtavik.happy.module.discovery.tab;

import app.databinding.FragmentNewAnchorListBinding;
import app.databinding.RecyclerLayoutBinding2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.discovery.holder.LanguageHeaderAdapter;
import app.discovery.holder.LanguageMoreAdapter;
import app.prefs.ConfigPreferences;

import chat.text.TextStyleConfig;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.discovery.MiDiscoveryFragment;
import com.galtavik.happy.module.home.tab.TabInfo;
import com.galtavik.happy.ui.widgets.GridLayoutManagerWrapper;
import com.galtavik.happy.utility.DeviceUtils;

import chat.user.TypefaceBundle;
import chat.user.TypefacePair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import adapter.MatchAdapter;

import ui.callback.ItemClickListener;

public class HomeTabLayout extends ConstraintLayout implements ItemClickListener {

    public interface HomeTabInterface {

    }

    private RecyclerLayoutBinding2 binding = null;
    /**
     * True while the full list is shown. The height, list and overlay steps all read it to choose
     * between languages and dataFold.
     */
    private AtomicBoolean headerOpen = new AtomicBoolean(false);
    private TypefaceBundle selectedLanguageItem;
    private TypefacePair moreItem;
    //初始高度
    private int minHeight = DeviceUtils.dpToPx(84);
    private MatchAdapter adapter;
    /**
     * Column count and folded row count; initData overwrites both from the style config.
     */
    private int spanSize = 4;
    private int defaultLine = 2;
    /**
     * languages holds every tab item. dataFold holds the leading tabs plus the more item when
     * needed. Both lists are only appended to in initData and never cleared.
     */
    private List<Object> languages = new ArrayList<>();
    private List<Object> dataFold = new ArrayList<>();
    private ValueAnimator valueAnimator;
    private HomeTabInterface homeTabInterface;

    public HomeTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The target height is 42 dp per row, where rows are the item count rounded up to whole
     * spanSize rows. It is then raised to minHeight and padded by 6 dp when open. Example: 10
     * items in 4 columns give 3 rows, or 126 dp. Any running animation is cancelled first, and the
     * new one starts from the current measured height.
     */
    private void animateLayout() {
        resetAnimator();
        int lineNumber;
        if (headerOpen.get()) {
            lineNumber = languages.size() / spanSize + (languages.size() % spanSize == 0 ? 0 : 1);
        } else {
            lineNumber = dataFold.size() / spanSize + (dataFold.size() % spanSize == 0 ? 0 : 1);
        }
        int height = DeviceUtils.dpToPx(lineNumber * 42);
        int endHeight = Math.max(minHeight, height) + (headerOpen.get() ? DeviceUtils.dpToPx(6) : 0);
        int currentHeight = binding.recyclerView.getMeasuredHeight();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        valueAnimator = ValueAnimator.ofInt(currentHeight, endHeight);
        valueAnimator.setDuration(200).addUpdateListener(animation -> updateLayoutHeight(layoutParams, animation));
        valueAnimator.start();
        binding.recyclerView.setBackground(headerOpen.get() ?
                MiApp.instance.getResources().getDrawable(R.drawable.background_header)
                :
                new ColorDrawable(MiApp.instance.getResources().getColor(R.color.colorAccent)));
    }

    /**
     * Each item type goes to its own item adapter, and both report clicks back to this view. Item
     * animations are off, so list swaps in setData appear at once while only the height animates.
     */
    private void initRecycleView() {
        adapter = new MatchAdapter(new ArrayList<>());
        adapter.register(TypefaceBundle.class, new LanguageHeaderAdapter(HomeTabLayout.this));
        adapter.register(TypefacePair.class, new LanguageMoreAdapter(HomeTabLayout.this));
        adapter.setHasStableIds(true);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);
        // Tapping the shadow only folds; it does nothing while folded.
        binding.shadowView.setOnClickListener(this::handleHeaderClick);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_home_tab, this, true);
        initRecycleView();
    }

    /**
     * Each animation frame writes the animated value into the captured layout params and reapplies
     * them so the height change takes effect.
     */
    private void updateLayoutHeight(ConstraintLayout.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue();
        binding.recyclerView.setLayoutParams(layoutParams);
    }

    public void handleHeaderClick(View v) {
        if (headerOpen.get()) {
            switchHeader();
        }
    }

    /**
     * Posted 200 ms after the fold fade starts, so the overlay is hidden once it is fully
     * transparent.
     */
    private void hideMoreView() {
        binding.shadowView.setVisibility(GONE);
    }

    /**
     * Cancels the height animation and drops its listeners so no updates run after the view leaves
     * the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetAnimator();
    }

    private void resetAnimator() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    /**
     * Opening shows all items and fades the overlay in; folding shows the short list, fades the
     * overlay out and hides it afterwards. Alpha is set to the starting value before each fade, so
     * the fade always covers the full range.
     */
    private void setData() {
        if (headerOpen.get()) {
            adapter.setItems(languages);
            binding.shadowView.clearAnimation();
            binding.shadowView.setVisibility(VISIBLE);
            binding.shadowView.setAlpha(0f);
            binding.shadowView.animate().alpha(1).setDuration(200).start();
        } else {
            adapter.setItems(dataFold);
            binding.shadowView.clearAnimation();
            binding.shadowView.setAlpha(1f);
            binding.shadowView.animate().alpha(0f).setDuration(200).start();
            binding.shadowView.postDelayed(this::hideMoreView, 200);
        }
        animateLayout();
    }

    /**
     * minHeight shrinks to the real row count when there are fewer than defaultLine rows. Example:
     * 3 items in 4 columns make 1 row, so with defaultLine 2 the minimum becomes 42 dp instead of
     * 84 dp. That value also becomes the top margin of the fragment's content.
     */
    private void updateLayoutParams() {
        int numLine = languages.size() / spanSize + (languages.size() % spanSize == 0 ? 0 : 1);
        if (numLine < defaultLine) {
            minHeight = DeviceUtils.dpToPx(42) * numLine;
        }
        if (this.homeTabInterface != null) {
            // move the fragment's content below the folded tab header
            MiDiscoveryFragment fragment = (MiDiscoveryFragment) this.homeTabInterface;
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((FragmentNewAnchorListBinding) fragment.binding).contentLayout.getLayoutParams();
            layoutParams.topMargin = minHeight;
            ((FragmentNewAnchorListBinding) fragment.binding).contentLayout.setLayoutParams(layoutParams);
        }
    }

    public void fold() {
        if (headerOpen.get()) {
            switchHeader();
        }
    }

    /**
     * maxLines from the style config becomes the column count and maxBadges the folded row count,
     * so minHeight starts at maxBadges rows of 42 dp.
     */
    public void initData(TabInfo[] tabInfos, TextStyleConfig textStyleConfig) {
        minHeight = DeviceUtils.dpToPx(42) * textStyleConfig.maxBadges;
        spanSize = textStyleConfig.maxLines;
        defaultLine = textStyleConfig.maxBadges;
        GridLayoutManagerWrapper gridLayoutManagerWrapper = new GridLayoutManagerWrapper(getContext(), spanSize);
        binding.recyclerView.setLayoutManager(gridLayoutManagerWrapper);

        // If every tab fits in columns times rows cells, the folded list takes them all; otherwise
        // it keeps one cell free for the more item. Example: 4 columns, 2 rows and 10 tabs keep
        // the first 7 tabs plus the more item, filling 8 cells.
        int finalLine = tabInfos.length <= spanSize * defaultLine ? tabInfos.length : spanSize * defaultLine - 1;
        for (int i = 0; i < tabInfos.length; i++) {
            TypefaceBundle languageItem = new TypefaceBundle(tabInfos[i].getTitle(),
                    tabInfos[i].getKey(), textStyleConfig.mediumTypeface,
                    textStyleConfig.boldTypeface);
            languages.add(languageItem);
            if (i <= finalLine - 1) {
                dataFold.add(languageItem);
            }
            // The first tab starts out selected and marked loaded.
            if (i == 0) {
                selectedLanguageItem = languageItem;
                languageItem.loaded = true;
            }
        }
        // The more item exists only when tabs overflow the folded grid. The first time that
        // happens, according to the stored preference flag, the header starts open and the flag is
        // saved so later calls start folded.
        if (languages.size() > spanSize * defaultLine) {
            moreItem = new TypefacePair(textStyleConfig.mediumTypeface,
                    textStyleConfig.boldTypeface);
            dataFold.add(moreItem);
            boolean hasEnter = ConfigPreferences.getInstance().readBoolean("has_show_language_tab");
            if (!hasEnter) {
                headerOpen.set(true);
                ConfigPreferences.getInstance().putBoolean("has_show_language_tab", true);
            }
        }
        // minHeight and the fragment margin are set before setData animates toward them, and the
        // host hears about the initial selection last.
        updateLayoutParams();
        setData();
        if (homeTabInterface != null) {
            ((MiDiscoveryFragment) homeTabInterface).onOnlineNumChanged(selectedLanguageItem);
        }
    }

    /**
     * A tab click marks loaded every tab whose fontPath equals the selection's and clears the
     * rest. It marks the more item loaded when the selection is not in the folded list, then
     * refreshes the grid, folds an open header and reports the selection to the host. A click on
     * the more item toggles the header.
     */
    @Override
    public void onItemClick(Object data) {
        if (data instanceof TypefaceBundle) {
            selectedLanguageItem = (TypefaceBundle) data;
            for (Object languageItem : languages) {
                if (languageItem instanceof TypefaceBundle) {
                    if (TextUtils.equals(selectedLanguageItem.fontPath, ((TypefaceBundle) languageItem).fontPath)) {
                        ((TypefaceBundle) languageItem).loaded = true;
                    } else {
                        ((TypefaceBundle) languageItem).loaded = false;
                    }
                }
            }
            if (moreItem != null) {
                if (!dataFold.contains(selectedLanguageItem)) {
                    moreItem.loaded = true;
                } else {
                    moreItem.loaded = false;
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (headerOpen.get()) {
                switchHeader();
            }
            if (homeTabInterface != null) {
                ((MiDiscoveryFragment) homeTabInterface).onOnlineNumChanged(selectedLanguageItem);
            }
        } else if (data instanceof TypefacePair) {
            switchHeader();
        }
    }

    public void setHomeTabInterface(HomeTabInterface homeTabInterface) {
        this.homeTabInterface = homeTabInterface;
    }

    /**
     * Flips the open flag and re-renders. fold and unfold call this only when the flag differs
     * from the state they want.
     */
    public void switchHeader() {
        headerOpen.set(!headerOpen.get());
        setData();
    }

    public void unfold() {
        if (!headerOpen.get()) {
            switchHeader();
        }
    }
}
