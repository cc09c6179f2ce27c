package co.weldania.xmpp;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jxmpp.jid.Jid;

import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

/**
 * Sends the app's own IQs over the signed-in connection (XMPPManager's) and hands their answers on.
 */
public class XMPPIQManager {

    private static XMPPIQManager instance;

    /** This connection's full jid, the from address of the call signals. */
    public Jid fullFromJid;

    public static synchronized XMPPIQManager share() {
        if (instance == null) {
            instance = new XMPPIQManager();
        }
        return instance;
    }

    public void initFullJId() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        fullFromJid = connection == null ? null : connection.getUser();
    }

    /**
     * Sends a call signal; an error answer ends the call, unless the signal was one whose failure
     * leaves the call standing (handleCallEndEx tells by its action).
     */
    public void sendCallIqEx(final BaseRtcInfo iq) {
        send(iq, "call_exception");
    }

    /** Sends an RTC signalling message of a call; an error answer ends the call. */
    public void sendRtcIq(final BaseRtcInfo iq) {
        send(iq, "rtc_exception");
    }

    private void send(final BaseRtcInfo iq, final String reason) {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        try {
            if (connection == null) {
                throw new IllegalStateException("not connected");
            }
            connection.sendIqRequestAsync(iq).onSuccess(result -> answered(iq)).onError(e -> failed(iq, reason, e));
        } catch (Exception e) {
            failed(iq, reason, e);
        }
    }

    /**
     * The service took the signal: a call this side was asked to check is still on (it rings), and
     * an accepted call is ready on this side.
     */
    private static void answered(BaseRtcInfo iq) {
        if (BaseRtcInfo.ACTION_CALLCHECK.equals(iq.getAction())) {
            XMPPCallManager.shared().handleCallIn(iq.getSid());
        } else if (BaseRtcInfo.ACTION_CALLACCEPT.equals(iq.getAction())) {
            XMPPCallManager.shared().handleCallResponse(iq.getSid());
        }
    }

    private static void failed(BaseRtcInfo iq, String reason, Exception e) {
        Log.w("XMPPIQManager", iq.getAction() + " of " + iq.getSid() + " failed", e);
        XMPPCallManager.shared().handleCallEndEx(iq.getSid(), reason, String.valueOf(e.getMessage()), iq.getAction());
    }
}
