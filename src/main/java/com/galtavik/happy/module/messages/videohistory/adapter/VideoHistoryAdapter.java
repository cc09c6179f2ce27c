/*
 * Adapter for a RecyclerView of call-history rows. Every holder gets a new VideoHistoryItemView
 * that shares the one click listener passed in here. Binding passes the ProfileItem at the row's
 * position in the inherited items list to that view. Recycling first cancels the row's pending
 * avatar image load and then hands the holder to the base class.
 */
package com.galtavik.happy.module.messages.videohistory.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnMessageClickActionListener;

import history.ProfileItem;

import recycler.BaseRecyclerAdapter;

public final class VideoHistoryAdapter extends BaseRecyclerAdapter {

    public final OnMessageClickActionListener clickListener;

    public VideoHistoryAdapter(OnMessageClickActionListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a fresh view, so every row reports clicks to the same listener
        // instance.
        VideoHistoryItemView itemView = new VideoHistoryItemView(parent.getContext(),clickListener);
        return new VideoHistoryViewHolder(itemView);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        VideoHistoryViewHolder vh = ((VideoHistoryViewHolder) holder);
        View itemView = vh.view;
        // Cancelling the avatar request before the row is reused keeps a late image from landing
        // on a row that now shows another item.
        if (itemView != null) {
            VideoHistoryItemView itemView2 = ((VideoHistoryItemView) itemView);
            itemView2.clearRequestInner();
        }
        super.onViewRecycled(vh);
    }

    /**
     * The item at the position is cast to ProfileItem and passed to the view's bindData, which
     * does all the field filling.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoHistoryViewHolder) holder).view.bindData((ProfileItem) items.get(position));
    }

}
