/*
 * Handles the purchase response for unlocking an emoji in a VideoChatFragment. A null response or
 * a status other than 1 shows the unlock-failed toast. Otherwise the returned account info is
 * saved to the session, the balance view is refreshed and a purchase-success toast is shown.
 */
package com.galtavik.happy.module.live.fragment;

import account.SessionManager;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.LBEToast;
import io.reactivex.functions.Consumer;

public final class PurchaseResultConsumer implements Consumer {
    public final VideoChatFragment.UnlockEmojiListener owner;

    public PurchaseResultConsumer(VideoChatFragment.UnlockEmojiListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto.VPBDealResponse vpbDealResponse = (VCProto.VPBDealResponse) o;
        final VideoChatFragment.UnlockEmojiListener owner = this.owner;
        if (vpbDealResponse == null || vpbDealResponse.status != 1) {
            LBEToast.a(owner.fragment.getActivity(), R.string.unlock_failed, 0).show();
        } else {
            // The account info from the response replaces the session's copy, and the balance view
            // is updated only after that.
            SessionManager.getInstance().saveAccountInfo(vpbDealResponse.accountInfo);
            owner.fragment.binding.balanceView.updateView();
            LBEToast.a(owner.fragment.getActivity(), R.string.purchase_success, 0).show();
        }
    }
}
