/*
 * Copies anchor account details from an account-service response onto the matching conversation
 * rows, then asks the fragment to redraw. ConversationFragment.fetchAnchorAccounts creates it with
 * the same live item list it queried for. accept matches each ConversationModel to a returned
 * AccountInfo by jid and writes the grade, star flag and three prices in place.
 */
package app.conversation.list;

import conversation.ConversationModel;

import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Arrays;
import java.util.List;
import io.reactivex.functions.Consumer;

public final class AnchorInfoCallback implements Consumer {
    public final ConversationFragment fragment;
    public final List conversations;

    public AnchorInfoCallback(ConversationFragment fragment, List conversations) {
        this.fragment = fragment;
        this.conversations = conversations;
    }

    @Override
    public final void accept(Object o) throws Exception {
        VCProto.AccountServiceResponse rep = (VCProto.AccountServiceResponse) o;
        // Any status other than 1 leaves every row untouched and triggers no redraw.
        if (rep.status == 1) {
            List<VCProto.AccountInfo> list = Arrays.asList(rep.accountInfo);
            for (int i = 0; i < conversations.size(); i++) {
                if (conversations.get(i) instanceof ConversationModel) {
                    ConversationModel data = (ConversationModel) conversations.get(i);
                    String jid = data.jid;
                    VCProto.AnchorAccount account = null;
                    // Linear scan per row where the first jid match wins; a row with no match
                    // keeps whatever grade and prices it already had.
                    for (int j = 0; j < list.size(); j++) {
                        if (TextUtils.equals(list.get(j).jid, jid)) {
                            account = list.get(j).anchorAccount;
                            break;
                        }
                    }
                    if (account != null) {
                        data.grade = account.grade;
                        data.superstar = account.superstar;
                        data.vipChatPrice = account.vipChatPrice;
                        data.msgChatPrice = account.msgChatPrice;
                        data.videoChatPrice = account.videoChatPrice;
                    }
                }
            }
            // A single redraw after all rows are updated, rather than one per row.
            fragment.notifyDataChanged();
        }
    }
}
