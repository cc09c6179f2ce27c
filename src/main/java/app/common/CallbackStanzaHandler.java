/*
 * Filters incoming XMPP stanzas for callback requests and answers them. accept lets a CallbackIQ
 * through only when the session's main info enables callbacks. processStanza replies busy if the
 * app's call state is not NORMAL or the call manager is not idle. Otherwise it looks up the
 * caller's price, and CallbackPriceCallback calls back into startCallback. startCallback either
 * opens the ringing screen or replies that coins are insufficient, and tracks that result.
 */
package app.common;

import co.weldania.xmpp.iq.CallbackIQ;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.MiLiveActivity;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public final class CallbackStanzaHandler implements StanzaListener, StanzaFilter {

    /**
     * Static so that the price callback can call it with the owning handler, which is not used
     * here. With enough coins for the price (for example 30), the fake ring activity is started
     * from the application instance. Otherwise a negative reply is sent and tracked.
     */
    public static void startCallback(final CallbackStanzaHandler handler,
                                     final String jid, final String resourceName, final int coin) {
        if (AppHelper.hasEnoughCoins(coin)) {
            MiApp miApp = MiApp.instance;
            MiLiveActivity.startFakeRingActivity(miApp, jid, "call_back",
                    "call_back", "", -1, resourceName,
                    2);
        } else {
            ApiHelper.sendCallbackReply(jid, resourceName, false, "coins_insufficient");
            AnalyticsEvents.trackCallBackResult(jid, "coins_insufficient", false);
        }
    }

    @Override
    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
        // The cast holds because accept admits only CallbackIQ stanzas.
        final CallbackIQ iq = (CallbackIQ) packet;
        final String jid = iq.getJid();
        final String resourceName = iq.getResourceName();
        if (MiApp.instance.stateLiveData.getValue() != CallState.NORMAL
                || !XMPPCallManager.shared().isIdle()) {
            ApiHelper.sendCallbackReply(jid, resourceName, false, "busy");
            AnalyticsEvents.trackCallBackResult(jid, "busy", false);
        } else {
            AppHelper.requestAnchorInfo(jid, null, new CallbackPriceCallback(this, jid, resourceName));
        }
    }

    @Override
    public boolean accept(Stanza stanza) {
        if (stanza instanceof CallbackIQ) {
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            // A null main info rejects every callback request.
            return mainInfo != null && mainInfo.enableCallback;
        }
        return false;
    }
}
