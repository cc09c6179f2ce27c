/*
 * A mutable page holder with public fields and setters, so it can be filled either way. Until set,
 * its fields hold Java's defaults: 0, false and null.
 */
package com.galtavik.happy.model;

import app.model.AnchorInfo;

import java.util.List;

/** One page of followed anchors: the follow page's paging fields and the anchors' status. */
public final class AnchorListInfo {
    public int last;
    public boolean hasMore;
    public List<AnchorInfo> list;

    public void setLast(int last) {
        this.last = last;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<AnchorInfo> list) {
        this.list = list;
    }
}
