/*
 * An item is built in two steps: parse copies the server's fields, then mergeStoreSku adds the
 * store's localized price. Until that merge, price, currency and skuDetail are null and
 * priceMicros is 0. Screens may later retag the placement and attach the user's purchase, which
 * are the only fields with setters.
 */
package com.galtavik.happy.module.billing.model;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.store.RechargeSource;
import purchase.PurchaseInfo;

/**
 * One product of the coin store or the VIP page: what the server sells it as (id, type, coins,
 * months, rewards, order), what the store prices it at, and the purchase the user holds for it.
 */
public final class SkuItem {
    private String productId;
    private PurchaseInfo type = PurchaseInfo.INAPP;
    private String title;
    private int counts;
    private int rewardCounts;
    private int months;
    private int days;
    private int rewardVipMonths;
    private int rewardVipDays;
    /** Share of the price shown as saved (0.3 for 30%), -1 for the "best value" tag, 0 for none. */
    private float discount;
    private int priority;
    private boolean active = true;
    /** Share of the price logged as revenue; 1 logs the whole price. */
    private float logPurchaseDiscount = 1F;
    private String price;
    private long priceMicros;
    private String currency;
    private RechargeSource skuPlacement;
    /**
     * These fields are transient, so serializers that honor the modifier skip the store objects
     * and keep only the plain fields.
     */
    private transient SkuDetails skuDetail;
    private transient Purchase purchase;

    /** The server's description of a sku; the store's price is merged in later. */
    public static SkuItem parse(VCProto.IabSku sku) {
        SkuItem item = new SkuItem();
        item.productId = sku.sku;
        // Case is ignored, so SUBS or Subs also mean a subscription; any other value, null
        // included, falls back to a one-time product.
        item.type = "subs".equalsIgnoreCase(sku.type) ? PurchaseInfo.SUBS : PurchaseInfo.INAPP;
        item.title = sku.title;
        item.counts = sku.counts;
        item.rewardCounts = sku.rewardCounts;
        item.months = sku.months;
        item.days = sku.days;
        item.rewardVipMonths = sku.rewardVipMonths;
        item.rewardVipDays = sku.rewardVipDays;
        item.discount = sku.discount;
        item.priority = sku.priority;
        item.active = sku.active;
        // A zero or negative share, such as an unset proto field, becomes 1 so the full price is
        // logged; 0.7 would log 70% of a 10.00 price as 7.00.
        item.logPurchaseDiscount = sku.logPurchaseDiscount > 0 ? sku.logPurchaseDiscount : 1F;
        // The server's numeric placement is mapped to its enum; setSkuPlacement can override it
        // later.
        item.skuPlacement = RechargeSource.fromValue(sku.placement);
        return item;
    }

    /** Takes the price the store shows for this product. */
    public final SkuItem mergeStoreSku(SkuDetails details) {
        // A null details object leaves every price field as it was, so an item missing from the
        // store keeps no price.
        if (details != null) {
            skuDetail = details;
            price = details.getPrice();
            // Micros are millionths of the currency unit, so 4990000 means 4.99.
            priceMicros = details.getPriceAmountMicros();
            currency = details.getPriceCurrencyCode();
        }
        // It returns itself so the merge can be chained onto parse.
        return this;
    }

    public final String getProductId() {
        return productId;
    }

    public final PurchaseInfo getType() {
        return type;
    }

    public final String getTitle() {
        return title;
    }

    public final int getCounts() {
        return counts;
    }

    public final int getRewardCounts() {
        return rewardCounts;
    }

    public final int getMonths() {
        return months;
    }

    public final int getDays() {
        return days;
    }

    public final int getRewardVipMonths() {
        return rewardVipMonths;
    }

    public final int getRewardVipDays() {
        return rewardVipDays;
    }

    public final float getDiscount() {
        return discount;
    }

    public final int getPriority() {
        return priority;
    }

    public final boolean isActive() {
        return active;
    }

    public final float getLogPurchasediscount() {
        return logPurchaseDiscount;
    }

    public final String getPrice() {
        return price;
    }

    public final long getPriceMicros() {
        return priceMicros;
    }

    public final String getCurrency() {
        return currency;
    }

    public final SkuDetails getSkuDetail() {
        return skuDetail;
    }

    public final Purchase getPurchase() {
        return purchase;
    }

    /**
     * The purchase is held only in memory, alongside the item.
     */
    public final void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public final RechargeSource getSkuPlacement() {
        return skuPlacement;
    }

    public final void setSkuPlacement(RechargeSource skuPlacement) {
        this.skuPlacement = skuPlacement;
    }
}
