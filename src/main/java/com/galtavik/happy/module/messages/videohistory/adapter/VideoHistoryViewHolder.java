/*
 * Holder whose typed view field lets the adapter bind and recycle the row without casting
 * itemView. bindItem does nothing here.
 */
package com.galtavik.happy.module.messages.videohistory.adapter;

import app.recycler.BaseViewHolder;

public final class VideoHistoryViewHolder extends BaseViewHolder<VideoHistoryItemView> {
    public final VideoHistoryItemView view;

    public VideoHistoryViewHolder(VideoHistoryItemView itemView) {
        super(itemView);
        this.view = itemView;
    }

    /** The adapter binds the row through view.bindData. */
    @Override
    public void bindItem(int position, VideoHistoryItemView item) {
    }
}
