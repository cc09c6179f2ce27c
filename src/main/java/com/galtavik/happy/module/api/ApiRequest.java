/*
 * One object serves as an RxJava Function, Consumer, Single source or Observable source, or as a
 * touch callback, depending on which interface the caller hands it to. Each method switches on the
 * id fixed at construction and casts the owner to the type that id belongs to, so owner and id
 * must be paired at creation; a mismatched owner fails with a ClassCastException. Every method
 * throws for ids it does not handle, so an id used through the wrong interface fails on first use
 * rather than doing nothing.
 */
package com.galtavik.happy.module.api;

import app.analytics.AnalyticsEvents;
import app.model.FollowPage;
import app.maintenance.MaintenanceManager;
import app.payment2.FillUserInfoViewModel;
import co.weldania.core.dao.User;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.module.mine.BaseFollowActivity;
import com.galtavik.happy.module.mine.MineFragment2;
import com.galtavik.happy.module.paymenthistory.TouchDispatchScrollView;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import android.view.View;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner.
 */
public final class ApiRequest<T> implements Function<Object, Object>, Consumer<Object>,
        SingleOnSubscribe<Object>, ObservableOnSubscribe<Object>, TouchDispatchScrollView.TouchCallback {
    public final Object owner;
    public final int id;

    public ApiRequest(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object apply(Object value) {
        switch (id) {
            case 0:
                // ApiProvider.requestAttribution: the request at the URL the control center gave.
                return ApiProvider.invokeAttributionResult((RequestParams) owner, (String) value);
            case 4: {
                // FollowListCallback: the page's jids, each kept with its row's place in the list,
                // where its user goes once loaded (ReleaseTask 18).
                BaseFollowActivity activity = (BaseFollowActivity) owner;
                // indexOf compares by equals against the adapter's current list, so an entry not
                // in that list is stored with index -1.
                List rows = activity.binding.recyclerView.getAdapter().items;
                List<FollowPage.ConversationEntry> entries = ((FollowPage) value).entries;
                String[] jids = new String[entries.size()];
                for (int i = 0; i < jids.length; i++) {
                    jids[i] = entries.get(i).id;
                    // A jid seen twice keeps the index of its last occurrence, since put
                    // overwrites; for example, entries a and b at rows 3 and 4 give a=3 and b=4.
                    activity.userIndexMap.put(jids[i], rows.indexOf(entries.get(i)));
                }
                return jids;
            }
            default:
                throw new IllegalStateException("ApiRequest apply " + id);
        }
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 1:
                // HomeStartupFlow: the start-up recommendation request failed; the reason is
                // logged as the periodic request's is, and the flow moves on from its error.
                AnalyticsEvents.trackRecommendFriendsAsk(String.valueOf(value), false);
                break;
            case 4:
                // FillUserInfoActivity: the payment token, which the page reads through getToken.
                ((FillUserInfoViewModel) owner).resultLiveData.setValue(((VCProto.PaymentHistoryTokenResponse) value).token);
                break;
            case 7:
                // MaintenanceManager: a failed status request lets the next fetch run.
                ((MaintenanceManager) owner).fetching.set(false);
                break;
            default:
                throw new IllegalStateException("ApiRequest accept " + id);
        }
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        switch (id) {
            case 6:
                // LoginHelper: the signed-in user, for the steps after chat sign-in.
                emitter.onSuccess((User) owner);
                break;
            default:
                throw new IllegalStateException("ApiRequest single " + id);
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        switch (id) {
            case 9: {
                // RequestMapper: the chat header's partner, whose online status is asked for.
                String jid = ((MessageChatHeader) owner).getTargetJid();
                // With no target jid the stream completes empty, so nothing downstream asks for a
                // status.
                if (jid != null) {
                    emitter.onNext(jid);
                }
                emitter.onComplete();
                break;
            }
            default:
                throw new IllegalStateException("ApiRequest observable " + id);
        }
    }

    @Override
    public void onDispatchTouch() {
        switch (id) {
            case 11:
                // MineFragment2: the first touch on the page takes the payment-history guide down.
                ((MineFragment2) owner).binding.paymentHistoryGuide.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalStateException("ApiRequest touch " + id);
        }
    }
}
