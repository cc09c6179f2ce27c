/*
 * Pairs a SkuItem with the enabled flag that row views read; the no-arg constructor leaves skuItem
 * null and enabled true.
 */
package com.galtavik.happy.module.billing.ui.vip;

public final class VipItem {

    public boolean enabled;
    public com.galtavik.happy.module.billing.model.SkuItem skuItem;

    public VipItem() {
        this.enabled = true;
    }

    public VipItem(com.galtavik.happy.module.billing.model.SkuItem skuItem, boolean enabled) {
        this.skuItem = skuItem;
        this.enabled = enabled;
    }
}
