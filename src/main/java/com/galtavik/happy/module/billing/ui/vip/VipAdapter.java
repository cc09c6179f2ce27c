/*
 * Sets up a list adapter for SkuItem rows. A single item class is registered with two binders, and
 * VipItemTypeSelector picks which binder draws each item. The VIP binder also gets a
 * SelectionCallback built on this adapter.
 */
package com.galtavik.happy.module.billing.ui.vip;

import app.billing.vip.VipSkuItemBinder;

import callbacks.SelectionCallback;

import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.coin.DialogSkuAdapter;
import com.galtavik.happy.ui.widgets.ItemClickListener2;

import java.util.ArrayList;

import itemtype.ItemBinder;
import itemtype.ItemTypeBuilder;
import adapter.MatchAdapter;

public final class VipAdapter extends MatchAdapter {

    public int selectedPosition;

    public interface OnVipActionListener {
    }

    public VipAdapter(ItemClickListener2<SkuItem> listener) {
        super(new ArrayList());
        // Starts at -1, outside any valid list position.
        this.selectedPosition = -1;
        SelectionCallback onPositionChanger = new SelectionCallback(this, 10);
        ItemTypeBuilder builder = register(SkuItem.class);
        builder.binders = new ItemBinder[]{
                new VipSkuItemBinder(listener, onPositionChanger),
                new DialogSkuAdapter(listener)
        };
        builder.withSelector(new VipItemTypeSelector());
    }
}
