package com.galtavik.happy.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Opens the item action menu: 0 view, 1 delete, 2 set as cover, matching ItemMenuListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AlbumViewBase albumView;
    public final ViewDataBinding binding;

    public ItemClickListener(AlbumViewBase albumViewBase, ViewDataBinding viewDataBinding) {
        this.albumView = albumViewBase;
        this.binding = viewDataBinding;
    }

    @Override
    public void onClick(View view) {
        AlbumViewBase albumView = this.albumView;
        List<String> items = Arrays.asList(albumView.getResources().getStringArray(
                albumView.getItemArrayRes()));
        BottomDialog bottomDialog = new BottomDialog(albumView.getContext(), items, new ItemMenuListener(
                this, items, view));
        //当不能一次性删除所有时，将删除项隐藏
        if (!albumView.isEnableDeleteAll() && albumView.mSubBindings.size() == 1) {
            ViewGroup viewGroup = bottomDialog.binding.container;
            if (viewGroup.getChildCount() >= 3) {
                viewGroup.getChildAt(1).setVisibility(View.GONE);
                viewGroup.getChildAt(2).setVisibility(View.GONE);
            }
        }
        bottomDialog.show();
    }
}
