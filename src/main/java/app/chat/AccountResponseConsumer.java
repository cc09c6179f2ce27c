/*
 * Applies an account-service reply to the chat fragment. On success with at least one account, it
 * copies the first entry's anchor grade, superstar flag and video, VIP and message prices into the
 * fragment. If the fragment has no unit price yet, it first creates one for the current target.
 * Every path ends in reportSuperstarShow, including a failed status, an empty list or a missing
 * anchor account, so that call sees whatever values were stored first.
 */
package app.chat;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;
public final class AccountResponseConsumer implements Consumer {

    public final MessageContentFragment fragment;

    public AccountResponseConsumer(MessageContentFragment f) {
        fragment = f;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) obj;
        if (response.status == 1) {
            List<VCProto.AccountInfo> list = Arrays.asList(response.accountInfo);
            if (list.isEmpty()) {
                fragment.reportSuperstarShow();
            } else {
                // Only the first account entry is read; any later entries are ignored.
                VCProto.AnchorAccount account = list.get(0).anchorAccount;
                if (account != null) {
                    fragment.grade = account.grade;
                    fragment.superstar = account.superstar;

                    fragment.price = account.videoChatPrice;

                    // A new unit price is bound to the fragment's target jid; an existing one
                    // keeps its own jid and only has its three prices overwritten.
                    if (fragment.unitPrice == null) {
                        fragment.unitPrice = new VCProto.UnitPrice();
                        fragment.unitPrice.jid = fragment.targetJid;
                    }
                    fragment.unitPrice.videoChatPrice = account.videoChatPrice;
                    fragment.unitPrice.vipChatPrice = account.vipChatPrice;

                    fragment.unitPrice.msgChatPrice = account.msgChatPrice;
                }
                fragment.reportSuperstarShow();
            }
        } else {
            fragment.reportSuperstarShow();
        }
    }
}
