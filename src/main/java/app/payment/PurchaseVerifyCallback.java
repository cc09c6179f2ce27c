/*
 * Handles the server's verification response for one billing purchase. On success it saves the
 * account info, consumes one-time purchases, and logs purchase analytics when the SKU is cached
 * and the owner type matches ChatConfig.typeGiftIndex. A counter is decremented on every response,
 * and the owner's billing callback fires only when it reaches zero. Verification analytics and
 * dismissing the owner's dialog happen for every response, whether it succeeded or not.
 */
package app.payment;

import app.action.ChatConfig;
import app.analytics.AnalyticsEvents;
import app.billing.VerifyApi;
import app.common.AppHelper;
import account.SessionManager;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.ResultCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PurchaseVerifyCallback implements ResultCallback {
    public final boolean discountApplied;
    public final boolean restore;
    public final Map extraParams;
    /**
     * One-element array, so several callbacks can share and decrement one count of outstanding
     * verifications.
     */
    public final int[] pendingCounter;
    public final com.android.billingclient.api.Purchase billingResult;
    public final VCProto.IabSku sku;
    public final GooglePayChannel owner;

    public PurchaseVerifyCallback(
            GooglePayChannel owner,
            VCProto.IabSku sku,
            com.android.billingclient.api.Purchase billingResult,
            boolean discountApplied,
            Map extraParams,
            int[] pendingCounter,
            boolean restore
    ) {
        super();
        this.owner = owner;
        this.sku = sku;
        this.billingResult = billingResult;
        this.discountApplied = discountApplied;
        this.extraParams = extraParams;
        this.pendingCounter = pendingCounter;
        this.restore = restore;
    }

    @Override
    public final void onResult(Object object) {
        VCProto.IABVerifyResponse IABVerifyResponse = (VCProto.IABVerifyResponse) object;

        // These stay 0.0 and null when verification fails or the purchase is not logged, and are
        // sent that way in the verify event.
        double priceMicros = 0.0;
        String currency = null;

        if (VerifyApi.isVerifySuccess(IABVerifyResponse)) {
            SessionManager.getInstance().saveAccountInfo(IABVerifyResponse.accountInfo);
            SessionManager.getInstance().refreshMainInfo(null);

            // 一次性商品完成验证后的操作
            if (TextUtils.equals(sku.type, purchase.PurchaseInfo.INAPP.toString())) {
                // Only one-time purchases are consumed after verification; other types are left
                // unconsumed.
                this.owner.billingManager.consumePurchase(this.billingResult);
            }

            SkuItem item = (SkuItem) this.owner.skuCache.getSkuItems().get(sku.sku);

            if (item != null && IABVerifyResponse.ownerType == ChatConfig.typeGiftIndex) {
                // 打折购买日志上报
                if (this.discountApplied) {
                    item.getPriceMicros();
                    String cu = item.getCurrency();
                    float r = item.getLogPurchasediscount();
                    // The logged value is price micros times the discount factor, truncated to
                    // long before conversion; for example 2,000,000 micros at 0.5 gives 1,000,000.
                    AnalyticsEvents.logFacebookPurchase(AppHelper.microsToSeconds((long) (item.getPriceMicros() * r)), cu, this.extraParams);
                }

                // The converted price, not raw micros, is what goes into extra_price_micros and
                // the verify event.
                priceMicros = AppHelper.microsToSeconds(item.getPriceMicros());
                currency = item.getCurrency();

                // The map passed in is filled in place, so the caller's map also sees these keys;
                // the sku is the first SKU of the purchase.
                this.extraParams.put("extra_payment", "GOOGLE");
                this.extraParams.put("sku", (String) this.billingResult.getSkus().get(0));
                this.extraParams.put("extra_price_micros", String.valueOf(priceMicros));
                this.extraParams.put("currency", currency);
                this.extraParams.put("root", this.owner.params.getString("root"));
                this.extraParams.put("targetJid", this.owner.params.getString("targetJid"));
                this.extraParams.put("story_id", this.owner.params.getString("story_id"));
                this.extraParams.put("step", this.owner.params.getString("step"));

                AnalyticsEvents.sendEvent("event_purchase", this.extraParams);
            }
        }

        // Pre-decrement: a counter of 2 drops to 1 on the first response and reaches 0 on the
        // second, which fires the callback. The counter drops even when no callback is set. The
        // type is upper-cased with Locale.US so locale case rules cannot change it, and a string
        // that names no constant makes valueOf throw.
        if (--this.pendingCounter[0] == 0 && this.owner.billingCallback != null) {
            this.owner.billingCallback.onVerifyResult(IABVerifyResponse, this.restore, purchase.PurchaseInfo.valueOf(sku.type.toUpperCase(Locale.US)), this.billingResult);
        }

        AnalyticsEvents.trackBillingVerify(this.billingResult, IABVerifyResponse,
                this.owner.getSource(), String.valueOf(priceMicros),
                currency, this.owner.getSourceType(), this.owner.params.getString("story_id"),
                this.owner.params.getString("step"));

        this.owner.dismissDialog();
    }

}
