/*
 * Shows one page of stickers as a four-column grid inside a frame and reports taps to a listener
 * given at construction. The owner calls bindData with a list, which the inner adapter keeps. The
 * adapter inflates one holder per cell, sizes it from the grid's measured height and loads the
 * thumbnail. A tap reads the item back from the adapter's list at the holder's layout position and
 * hands it to the listener.
 */
package com.galtavik.happy.module.chat.footer.sticker;

import app.databinding.RecyclerBinding2;
import app.databinding.SingleImageBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;
import com.galtavik.happy.ui.widgets.ItemClickListener2;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import shop.catalog.MaterialItem;

import recycler.BaseRecyclerAdapter;
import app.recycler.BaseViewHolder;

import java.util.List;

public class EmojiItemView extends FrameLayout {

    private LayoutInflater mLayoutInflate;
    private RecyclerBinding2 binding;
    private ItemClickListener2<MaterialItem> onStickerClickListener;
    private StickerAdapter mItemAdapter;

    public EmojiItemView(Context context, ItemClickListener2<MaterialItem> onGiftClickListener) {
        super(context);
        init(onGiftClickListener);
    }

    /**
     * Must run from the constructor: bindData relies on mItemAdapter, and the adapter relies on
     * mLayoutInflate, both set here.
     */
    private void init(ItemClickListener2<MaterialItem> onStickerClickListener) {
        this.onStickerClickListener = onStickerClickListener;
        mLayoutInflate = LayoutInflater.from(getContext());
        // Inflated with no parent, so the recycler gets explicit match-parent layout params when
        // it is added to this frame.
        binding = DataBindingUtil.inflate(mLayoutInflate, R.layout.item_gift, null, false);
        this.addView(binding.recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The decoration's span count of 4 matches the grid's four columns, and both spacing
        // values are converted from dp with the application instance.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(4,
                DeviceUtils.dpToPx(MiApp.instance, 10), DeviceUtils.dpToPx(MiApp.instance, 8), true));
        mItemAdapter = new StickerAdapter();
        binding.recyclerView.setAdapter(mItemAdapter);
    }

    /**
     * Called by EmojiPageView each time its page is instantiated, replacing whatever items the
     * grid held before.
     */
    public void bindData(List<MaterialItem> items) {
        mItemAdapter.setItems(items);
    }

    public final class StickerViewHolder extends BaseViewHolder {

        public final SingleImageBinding binding;

        public StickerViewHolder(SingleImageBinding binding) {
            super(binding.d);
            this.binding = binding;
            // The listener is attached once per holder rather than per bind, so it looks up the
            // item at click time instead of capturing one.
            binding.d.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (outerView().onStickerClickListener != null) {
                        outerView().onStickerClickListener.onItemClick((MaterialItem) mItemAdapter.items.get(getLayoutPosition()));
                    }
                }
            });
        }

        final EmojiItemView outerView() {
            return EmojiItemView.this;
        }

        /** The adapter binds nothing per row; the click reads the item at its position. */
        @Override
        public void bindItem(int position, Object item) {
        }
    }

    public final class StickerAdapter extends BaseRecyclerAdapter {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(DataBindingUtil.inflate(mLayoutInflate, R.layout.item_sticker_image, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StickerViewHolder viewHolder = (StickerViewHolder) holder;
            MaterialItem item = (MaterialItem) items.get(position);

            View rootView = viewHolder.binding.d;
            // Before the first layout the recycler height is 0, and the cell keeps the height it
            // was inflated with.
            int recyclerHeight = binding.recyclerView.getHeight();
            if (recyclerHeight > 0) {
                // Fits two rows with three 8dp gaps. For a 400px recycler where 8dp is 16px, (400
                // - 48) / 2 = 176px per cell.
                int newHeight = (recyclerHeight - DeviceUtils.dpToPx(MiApp.instance, 8) * 3) / 2;
                ViewGroup.LayoutParams lp = rootView.getLayoutParams();
                lp.height = newHeight;
                rootView.setLayoutParams(lp);
            }
            UIHelper.loadUrlOrPathImage(viewHolder.binding.imageView, item.material.thumbUrl, item.name);
        }
    }
}
