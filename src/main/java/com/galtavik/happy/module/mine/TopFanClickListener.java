/*
 * Opens the detail screen for the fan whose card the listener was built with, by that card's jid,
 * tagged with the source "top_fans".
 */
package com.galtavik.happy.module.mine;

import android.view.View;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class TopFanClickListener implements View.OnClickListener {

    public final VCProto.UserVCard card;

    public TopFanClickListener(VCProto.UserVCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        MiUserDetailActivity.startWithJid(view.getContext(), card.jid, "top_fans", null, -1);
    }
}
