/*
 * Hands an account info result to the fragment behind the holder, which writes the ID and charms
 * into its header.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.MainInfoListener;

public final class AccountInfoListener implements MainInfoListener {

    public final MineFragment2.AccountHolder owner;

    public AccountInfoListener(MineFragment2.AccountHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // The result is cast without a check, so any other type throws ClassCastException.
        VCProto.AccountInfo response = (VCProto.AccountInfo) result;
        owner.outer.updateAccountInfo(response);
    }
}
