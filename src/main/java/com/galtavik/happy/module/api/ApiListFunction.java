/*
 * Mapping function whose type code selects one of five conversions. They are: a fallback value
 * built from a Throwable, a createThread call for one user, filtering a list down to anchor
 * contacts, an Event payload turned into a ConversationModel, and an online-status request for an
 * array of jids.
 */
package com.galtavik.happy.module.api;

import android.text.TextUtils;

import androidx.activity.n_2;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import account.SessionManager;

import com.galtavik.happy.module.rank.MiCharmingRankFragment;

import config.AppConfig;

import conversation.ConversationModel;

import app.conversation.list.BaseConversationFragment;

import events.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.ErrorLogger;

import app.status.OnlineStatusTarget;
import io.reactivex.functions.Function;

public final class ApiListFunction implements Function {
    public final int type;

    public ApiListFunction(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 0:
                return ApiProvider.invokeChannelParamsFallback((Throwable) value);
            case 1:
                // Passes an empty string plus an immutable single-element list holding the user.
                return n_2.Y().createThread("", Collections.singletonList((User) value));
            case 2:
                List<Object> list = (List) value;
                int defaultType = BaseConversationFragment.DEFAULT_TYPE;
                // Builds a new list instead of filtering in place, so the input stays unchanged.
                // Items that are not OnlineStatusTarget are dropped.
                ArrayList arrayList = new ArrayList();
                for (Object item : list) {
                    if (item instanceof OnlineStatusTarget) {
                        OnlineStatusTarget onlineStatusTarget = (OnlineStatusTarget) item;
                        String jid = onlineStatusTarget.getJid();
                        // A target is kept only if all of these hold: its jid is non-empty,
                        // SessionManager treats it as an anchor, and it is neither the XMPP
                        // pay-help service name nor the app's own jid. TextUtils.equals tolerates
                        // null on either side.
                        if (!TextUtils.isEmpty(jid) && SessionManager.isAnchorJid(jid) && !TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) && !TextUtils.equals(jid, AppConfig.instance.getJid())) {
                            arrayList.add(onlineStatusTarget);
                        }
                    }
                }
                return arrayList;
            case 3:
                Event event = (Event) value;
                return ErrorLogger.convert(event.payload, new ConversationModel());
            default:
                // The whole jid array goes into one status request, with null as the first
                // argument.
                String[] jids = (String[]) value;
                int defaultRank = MiCharmingRankFragment.DEFAULT_RANK;
                return ApiProvider.requestMultiOnlineStatus(null, jids);
        }
    }
}
