/*
 * Refreshes the rows of a CloudAnchorsDialog list with fresh account figures, acting as an RxJava
 * Consumer of an account-service response. The response is applied only when it is non-null, its
 * status is 1 and its accountInfo array is non-empty. Each ChatUserState row in the adapter is
 * matched against every info whose jid equals the row's entityId, and a matching row has four
 * fields overwritten from that info's anchorAccount. The adapter is then redrawn once.
 */
package com.galtavik.happy.module.live.fragment;

import android.text.TextUtils;

import chat.user.ChatUserState;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class AccountInfoConsumer implements Consumer {

    /**
     * The dialog whose adapter items are read and changed in place.
     */
    public final CloudAnchorsDialog fragment;

    public AccountInfoConsumer(CloudAnchorsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse) o;
        if (accountServiceResponse != null) {
            if (accountServiceResponse.status == 1) {
                VCProto.AccountInfo[] newInfos = accountServiceResponse.accountInfo;
                if (newInfos != null && newInfos.length > 0) {
                    CloudAnchorsDialog dialog = this.fragment;
                    List<Object> data = dialog.adapter.items;
                    if (!data.isEmpty()) {
                        // Every row is checked against every info, so the work grows as rows times
                        // infos; items that are not ChatUserState are passed over.
                        for (Object object : data) {
                            if (!(object instanceof ChatUserState)) {
                                continue;
                            }
                            ChatUserState ms = (ChatUserState) object;
                            for (VCProto.AccountInfo ai : newInfos) {
                                // An info without an anchorAccount has nothing to copy, so it is
                                // skipped rather than dereferenced.
                                if (ai.anchorAccount == null) {
                                    continue;
                                }
                                // TextUtils.equals treats two nulls as equal, so a row with a null
                                // entityId matches an info with a null jid.
                                if (TextUtils.equals(ms.entityId, ai.jid)) {
                                    // Values land under different names: grade goes into
                                    // sentCount, videoChatPrice into position and superstar into
                                    // failCount, and readers of those row fields see these values.
                                    ms.charms = ai.anchorAccount.charms;
                                    ms.sentCount = ai.anchorAccount.grade;
                                    ms.position = ai.anchorAccount.videoChatPrice;
                                    ms.failCount = ai.anchorAccount.superstar;
                                }
                            }
                        }
                        // Runs whenever the list was non-empty, even if no row matched.
                        dialog.adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
