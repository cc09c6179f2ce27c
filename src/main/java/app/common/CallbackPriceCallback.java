/*
 * Turns the result of an anchor account lookup into a video chat price and passes it to
 * CallbackStanzaHandler.startCallback, which then runs the callback flow. The price is read from
 * the first account entry's anchorAccount, but only when the response status is 1. Otherwise, and
 * whenever the lookup fails, the price falls back to 30 coins.
 */
package app.common;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class CallbackPriceCallback implements ApiCallback {
    public final CallbackStanzaHandler owner;
    public final String jid;
    public final String resourceName;

    public CallbackPriceCallback(CallbackStanzaHandler handler,
                                 String jid, String resourceName) {
        this.owner = handler;
        this.jid = jid;
        this.resourceName = resourceName;
    }

    @Override
    public void onSuccess(Object result) {
        // This fallback price is kept when nothing usable comes back, for example status 0, a null
        // accountInfo or a null anchorAccount.
        int coin = 30;
        VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) result;
        if (response != null && response.status == 1) {
            VCProto.AccountInfo info[] = response.accountInfo;
            if (info != null && info.length > 0) {
                // Only the first account entry is used; an empty array uses the fallback price.
                VCProto.AccountInfo info1 = info[0];
                if (info1 != null) {
                    VCProto.AnchorAccount anchorAccount = info1.anchorAccount;
                    if (anchorAccount != null) {
                        // The server price replaces the fallback even when it is 0. Whether the
                        // user has enough coins is decided in startCallback.
                        coin = anchorAccount.videoChatPrice;
                        CallbackStanzaHandler.startCallback(owner, jid, resourceName, coin);
                        return;
                    }
                }
            }
        }
        CallbackStanzaHandler.startCallback(owner, jid, resourceName, coin);
    }

    @Override
    public void onFail(String msg) {
        // A failed lookup still goes ahead with the fallback price of 30 and does not reject the
        // callback.
        CallbackStanzaHandler.startCallback(owner, jid, resourceName, 30);
    }
}
