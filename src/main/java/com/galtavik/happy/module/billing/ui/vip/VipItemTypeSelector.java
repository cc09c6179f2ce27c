package com.galtavik.happy.module.billing.ui.vip;

import app.billing.vip.VipSkuItemBinder;

import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.coin.DialogSkuAdapter;

import itemtype.ItemTypeSelector;
import purchase.PurchaseInfo;

/**
 * Chooses the binder class for each SKU row in the VIP list.
 */
public final class VipItemTypeSelector implements ItemTypeSelector {
    // In-app items below lifetime VIP use the coin layout, everything else the VIP layout
    @Override
    public final Class select(Object obj) {
        // Only SkuItem rows may reach this selector; anything else fails the cast.
        SkuItem skuItem = (SkuItem) obj;
        if (skuItem.getType() == PurchaseInfo.INAPP && skuItem.getMonths() < 1200) {
            return DialogSkuAdapter.class;
        }
        return VipSkuItemBinder.class;
    }
}
