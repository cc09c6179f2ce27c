package com.galtavik.happy.ui.widgets;

/**
 * Callback that receives the data item behind a clicked entry.
 */
public interface ItemClickListener2<DATA> {
    void onItemClick(DATA data);
}
