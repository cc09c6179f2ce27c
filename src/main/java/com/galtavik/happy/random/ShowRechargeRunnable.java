/*
 * Opens a LiveRechargeDialogFragment over the fragment while its activity exists and is neither
 * finishing nor destroyed. The dialog's arguments are the source, the contact id, the root and the
 * match filter price from the main-info response.
 */
package com.galtavik.happy.random;

import android.os.Bundle;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.ui.coin.LiveRechargeDialogFragment;

import java.util.Locale;

/**
 * Runnable to show recharge dialog.
 */
public final class ShowRechargeRunnable implements Runnable {
    public final QuickMatchFragment2 fragment;
    public final VCProto.MainInfoResponse response;

    public ShowRechargeRunnable(QuickMatchFragment2 fragment, VCProto.MainInfoResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        // Without a live activity the runnable does nothing and shows no dialog.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
            //show recharge dialog
            LiveRechargeDialogFragment rechargeDialog = new LiveRechargeDialogFragment();
            Bundle bundle = new Bundle();
            // Locale.US keeps the format independent of the device locale; a sourceTag of "x"
            // gives "connecting_x".
            bundle.putString("source", String.format(Locale.US, "connecting_%s", fragment.sourceTag));
            bundle.putString("EXTRA_JID", fragment.contactId);
            bundle.putString("root", fragment.getRoot());
            bundle.putInt("price", response.matchFilterPrice);
            rechargeDialog.setArguments(bundle);
            rechargeDialog.show(fragment.getChildFragmentManager(), "tag_video_chat");
        }
    }
}
