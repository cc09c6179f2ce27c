/*
 * Album widget that shows a title, an item count, a hint and a wrapping grid of square tiles: one
 * per picked item, plus an add tile kept last. Subclasses supply the tile layout, texts and limit,
 * and decide how a tile shows its image, cover and lock marks. Each item's data lives in the tag
 * of its tile's root view, and mSubBindings keeps the tiles in data order. The menu listeners
 * change that order through resetCover, resetDelete and resetCount.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.FlexTagsBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class AlbumViewBase<T extends ViewDataBinding, S> extends FrameLayout{


    private static final int MARGIN = 8;
    private static final int COLUMNS = 3;

    private FlexTagsBinding mBinding;

    /**
     * Holds the tiles of picked items only, in data order; the add tile is never in it.
     */
    List<T> mSubBindings;
    private int mSize;
    private int mMargin;

    OnAlbumChangeListener<S> mOnAddItemListener;

    public interface OnAlbumChangeListener<S> {

        void onAddClick();

        void onItemsDeleted(List<S> data);

        void onItemsReordered(List<S> data);

    }

    public AlbumViewBase(Context context) {
        this(context, null);
    }

    public AlbumViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int width = UIHelper.getScreenWidth(context);
        mMargin = DensityUtils.dpToPx(MARGIN);
        // Worked example: on a 1080 px screen where 8 dp is 24 px, (1080 − 192) / 3 gives 296 px
        // per tile.
        mSize = (width - mMargin * 4 * 2) / COLUMNS;
        mSubBindings = new ArrayList<>();
        //init title and bottom text
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_album, this, true);
        // Abstract getters run here, during base construction and before subclass fields are set,
        // so overrides must return constants.
        mBinding.thirdText.setText(getTitleRes());
        mBinding.secondText.setText(getHintTextRes());
        //init add view
        T addBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                getItemViewRes(), mBinding.tagLayout, false);
        setAddButtonResource(addBinding);
        addBinding.d.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnAddItemListener != null) {
                    mOnAddItemListener.onAddClick();
                }
            }
        });
        // Order Integer.MAX_VALUE keeps the add tile after all items, while it stays child 0 of
        // the grid, as resetCount expects.
        addToBox(addBinding, Integer.MAX_VALUE, false);
    }

    /**
     * The new tile carries s as its tag and opens the item menu when tapped. Its flex order equals
     * its list position, so it goes after the existing items.
     */
    public void addBitmap(String imagePath, S s) {
        T binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), getItemViewRes(), null, false);
        setItemBitmap(binding, imagePath);
        binding.d.setOnClickListener(new ItemClickListener(this, binding));
        binding.d.setTag(s);
        mSubBindings.add(binding);
        addToBox(binding, mSubBindings.size() - 1, true);
    }


    /**
     * Reads the tags in list order, so the first element is always the cover item.
     */
    public List<S> getDataList() {
        List<S> list = new ArrayList<>();
        for (T t: mSubBindings) {
            S s = (S) t.d.getTag();
            list.add(s);
        }
        return list;
    }

    public boolean isEmpty() {
        return mSubBindings.size() == 0;
    }

    public @StringRes
    int getTitleRes() {
        return R.string.album;
    }

    public abstract @StringRes
    int getHintTextRes();

    public abstract int getMaxCount();

    public abstract boolean isEnableDeleteAll();

    public abstract @LayoutRes
    int getItemViewRes();

    public abstract void setAddButtonResource(T binding);

    public abstract void setItemBitmap(T binding, String imagePath);

    public abstract void setCoverVisible(T binding, boolean visible);

    public abstract void setLockVisible(T binding, boolean visible);

    public abstract @ArrayRes
    int getItemArrayRes();

    public abstract void viewItem(View view, S s);

    /**
     * The cover mark is set only when the list holds exactly one item, which is true just after
     * the first item is added. isAddItem is false for the add tile and true for items, and is
     * passed on as lock visibility.
     */
    private void addToBox(T binding, @IntRange(from = 0) int index, boolean isAddItem) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(mSize, mSize);
        params.setOrder(index);
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        mBinding.tagLayout.addView(binding.d, params);
        setCoverVisible(binding, mSubBindings.size() == 1);
        setLockVisible(binding, isAddItem);
        resetCount();
    }

    /**
     * Callers that change the list must call this, because resetDelete does not. With five photos
     * in AlbumView the text reads "(5/5)".
     */
    final void resetCount() {
        mBinding.firstText.setText('(' + String.valueOf(mSubBindings.size()) + '/' + getMaxCount() + ')');
        //当超过最大值时将添加按钮隐藏
        mBinding.tagLayout.getChildAt(0).setVisibility(mSubBindings.size() >= getMaxCount() ? GONE : VISIBLE);
    }

    /**
     * Swaps the tile with the first one and reorders; a tile already first, or not in the list, is
     * left alone. Worked example with C in [A,B,C,D]: [B,C,D], then [B,A,C,D], then [B,A,D], then
     * [C,B,A,D].
     */
    final void resetCover(T binding) {
        int index = mSubBindings.indexOf(binding);
        if (index <= 0) {
            return;
        }
        T first = mSubBindings.remove(0);
        mSubBindings.add(index - 1, first);
        mSubBindings.remove(binding);
        mSubBindings.add(0, binding);
        resetOrder();
    }

    /**
     * The caller passes the tile's root view. The remaining tiles are renumbered, so the new first
     * one gets the cover.
     */
    final void resetDelete(View view, T binding) {
        mBinding.tagLayout.removeView(view);
        mSubBindings.remove(binding);
        resetOrder();
    }

    /**
     * Keeps the on-screen order and the cover mark in step with list order.
     */
    private void resetOrder() {
        //遍历重列第一个设置为
        for (int i = 0; i < mSubBindings.size(); i++) {
            T binding = mSubBindings.get(i);
            setCoverVisible(binding, i == 0);
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) binding.d.getLayoutParams();
            params.setOrder(i);
        }
    }

    /**
     * Takes a color resource id, resolves it here, and colors the title and count but not the
     * hint.
     */
    public void setTitleColor(@ColorRes int color) {
        color = getContext().getResources().getColor(color);
        mBinding.thirdText.setTextColor(color);
        mBinding.firstText.setTextColor(color);
    }

    public void hideCountText() {
        mBinding.firstText.setVisibility(GONE);
    }

    public void setOnAddItemListener(OnAlbumChangeListener<S> onAddItemListener) {
        this.mOnAddItemListener = onAddItemListener;
    }



}
