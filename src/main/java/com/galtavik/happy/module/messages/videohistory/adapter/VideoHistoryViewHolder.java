package com.galtavik.happy.module.messages.videohistory.adapter;

import app.recycler.BaseViewHolder;

/**
 * Holder typed to VideoHistoryItemView, so the adapter can call bindData without a cast.
 */
public final class VideoHistoryViewHolder extends BaseViewHolder<VideoHistoryItemView> {
    public VideoHistoryViewHolder(VideoHistoryItemView itemView) {
        super(itemView);
    }
}
