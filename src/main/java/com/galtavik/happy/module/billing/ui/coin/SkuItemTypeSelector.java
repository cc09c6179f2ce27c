/*
 * Picks the row binder for each SkuItem. VIP or lifetime-VIP accounts, and items with no VIP
 * months, no VIP days and no discount, get the plain LiveDialogSkuAdapter. Every other item gets
 * SuggestSkuAdapter.
 */
package com.galtavik.happy.module.billing.ui.coin;

import account.AccountHelper;

import itemtype.BinderSelector;

import com.galtavik.happy.module.billing.model.SkuItem;

public final class SkuItemTypeSelector implements BinderSelector {

    @Override
    public Class resolveClass(Object data) {
        // Every item handed to this selector must be a SkuItem, or the cast throws.
        SkuItem item = (SkuItem) data;
        Class<?> clazz;
        if (AccountHelper.getInstance().isVip() ||
                AccountHelper.getInstance().isLifetimeVip() ||
                (item.getRewardVipMonths() == 0 && item.getRewardVipDays() == 0 && item.getDiscount() == 0)) {
            clazz = LiveDialogSkuAdapter.class;
        } else {
            clazz = SuggestSkuAdapter.class;
        }
        return clazz;
    }
}
