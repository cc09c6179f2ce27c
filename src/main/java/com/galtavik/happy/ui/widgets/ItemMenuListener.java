/*
 * Acts on the entry chosen in an album item's menu, using the album and tile binding held by the
 * ItemClickListener that opened it. Position 0 opens the item, 1 deletes the tile and 2 makes it
 * the cover; any other position does nothing. After a delete or a cover change, it sends the
 * album's current data list to the album's listener, if one is set.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

import java.util.List;

public final class ItemMenuListener implements BottomDialog.OnItemSelectedListener {
    public final List items;
    public final ItemClickListener itemClickListener;
    public final View anchorView;

    public ItemMenuListener(ItemClickListener itemClickListener, List list, View anchorView) {
        this.itemClickListener = itemClickListener;
        this.items = list;
        this.anchorView = anchorView;
    }

    @Override
    public final void onItemSelected(int position) {
        String item = (String) items.get(position);
        View view = anchorView;
        ItemClickListener listener = itemClickListener;
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    listener.albumView.resetCover(listener.binding);
                    AlbumViewBase albumView = listener.albumView;
                    if (albumView.mOnAddItemListener != null) {
                        albumView.mOnAddItemListener.onItemsReordered(albumView.getDataList());
                    }
                }
            } else {
                listener.albumView.resetDelete(view, listener.binding);
                AlbumViewBase albumView = listener.albumView;
                albumView.resetCount();
                if (albumView.mOnAddItemListener != null) {
                    albumView.mOnAddItemListener.onItemsDeleted(albumView.getDataList());
                }
            }
        } else {
            // The anchor is the tapped tile's root view, whose tag holds the item data set in
            // addBitmap.
            Object tag = view.getTag();
            listener.albumView.viewItem(view, tag);
        }
    }
}
