package app.list;

import androidx.recyclerview.widget.RecyclerView;

/** A list screen's RecyclerView and its adapter, redrawn when its data changes. */
public final class RecyclerAdapterHolder {
    public static final int VIEW_TYPE = 0;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
}
