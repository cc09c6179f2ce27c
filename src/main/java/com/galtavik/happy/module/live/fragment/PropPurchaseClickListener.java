/*
 * Handles a tap on the demanded-gift bar of the call screen. It logs the gift message, then
 * compares the prop's gem price with the balance. A shortfall opens the recharge view with a
 * NeedCoinsCallback carrying the missing amount. Otherwise slideBackThen runs with a
 * PurchaseSuccessCallback, which sends the prop.
 */
package com.galtavik.happy.module.live.fragment;

import android.view.View;

import app.analytics.AnalyticsEvents;
import account.AccountHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class PropPurchaseClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;

    public final VCProto.VPBProp prop;

    public PropPurchaseClickListener(VideoChatFragment fragment, VCProto.VPBProp prop) {
        this.fragment = fragment;
        this.prop = prop;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvents.trackSendGiftMessage(this.fragment.pendingGiftMessage, this.fragment.contactId, "video_chat");
        // Example: a price of 100 with 70 coins gives 30, so the recharge view opens; with 100
        // coins it gives 0 and the gift is sent.
        final long needCoins = this.prop.gemsPrice - AccountHelper.getInstance().getGemsBalance();
        if (needCoins > 0) {
            this.fragment.showRechargeView(new NeedCoinsCallback(this, needCoins), "");
        } else {
            PurchaseSuccessCallback r = new PurchaseSuccessCallback(this);
            this.fragment.slideBackThen(r);
        }
    }
}
