/*
 * Click listener with two modes, chosen by constructor. Given an album and a tile binding, it
 * builds and shows that tile's item menu, with ItemMenuListener handling the choice. Given a
 * dialog and an index, it acts as the click handler of one menu entry. Fields of the unused mode
 * stay null, and position is -1 in album mode.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Opens the item action menu: 0 view, 1 delete, 2 set as cover, matching ItemMenuListener.
 * Built with a BottomDialog and an index, it reports the tapped index, then closes the dialog.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final AlbumViewBase albumView;
    public final ViewDataBinding binding;
    public final BottomDialog dialog;
    public final int position;

    public ItemClickListener(AlbumViewBase albumViewBase, ViewDataBinding viewDataBinding) {
        this.albumView = albumViewBase;
        this.binding = viewDataBinding;
        this.dialog = null;
        this.position = -1;
    }

    public ItemClickListener(BottomDialog bottomDialog, int i) {
        this.albumView = null;
        this.binding = null;
        this.dialog = bottomDialog;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // A non-null dialog marks menu-entry mode. The listener is null-checked, and the dialog is
        // dismissed only while it is still showing.
        if (this.dialog != null) {
            BottomDialog bottomDialog = this.dialog;
            BottomDialog.OnItemSelectedListener listener = bottomDialog.listener;
            if (listener != null) {
                listener.onItemSelected(this.position);
            }
            AlertDialog dialog2 = bottomDialog.dialog;
            if (dialog2 != null && dialog2.isShowing()) {
                dialog2.dismiss();
            }
            return;
        }
        AlbumViewBase albumView = this.albumView;
        // Menu labels come from the subclass's array resource. The same list goes to
        // ItemMenuListener, so chosen positions map onto it.
        List<String> items = Arrays.asList(albumView.getResources().getStringArray(
                albumView.getItemArrayRes()));
        BottomDialog bottomDialog = new BottomDialog(albumView.getContext(), items, new ItemMenuListener(
                this, items, view));
        //当不能一次性删除所有时，将删除项隐藏
        if (!albumView.isEnableDeleteAll() && albumView.mSubBindings.size() == 1) {
            ViewGroup viewGroup = bottomDialog.binding.mFlag;
            // The child-count check skips hiding when the menu has fewer than three entries.
            if (viewGroup.getChildCount() >= 3) {
                viewGroup.getChildAt(1).setVisibility(View.GONE);
                viewGroup.getChildAt(2).setVisibility(View.GONE);
            }
        }
        bottomDialog.show();
    }
}
