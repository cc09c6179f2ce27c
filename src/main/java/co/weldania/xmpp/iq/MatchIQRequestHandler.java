/*
 * Handles incoming set IQs whose child is query in the vshow:match namespace and turns each one
 * into a MatchResult event. The IQ is cast to MatchIQ and its fields are copied into a
 * MatchResult. For a match, the user for the matched jid is loaded. An Event of type MatchResult
 * is then pushed through n_2.D().source(). Smack invokes the handler in async mode, and each
 * request gets an empty result IQ whether or not a match was found.
 */
package co.weldania.xmpp.iq;

import androidx.activity.n_2;

import co.weldania.core.dao.User;

import events.EventType;
import events.Event;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;

import app.model.MatchResult;

public class MatchIQRequestHandler implements IQRequestHandler {

    public final static String NAMESPACE = "vshow:match";
    public final static String ELEMENT = "query";

    @Override
    public String getElement() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.set;
    }

    @Override
    public Mode getMode() {
        return Mode.async;
    }

    @Override
    public IQ handleIQRequest(IQ iq) {
        // The cast assumes that the provider registered for this element and namespace yields a
        // MatchIQ; any other IQ subclass throws ClassCastException here.
        MatchIQ matchIQ = (MatchIQ) iq;
        final MatchResult matchResult = new MatchResult();
        // In the unmatched branch this stays a fresh User, so that branch still passes a non-null
        // user into the event.
        Object object = new User();
        // A non-empty jid is what marks a successful match; an unmatched reply keeps only the
        // action.
        if (matchIQ.getJid() != null && matchIQ.getJid().length() > 0) {
            matchResult.status = MatchResult.MatchStatus.success;
            matchResult.mid = matchIQ.getMid();
            matchResult.jid = matchIQ.getJid();
            matchResult.caller = matchIQ.getCaller();
            matchResult.callee = matchIQ.getCallee();
            matchResult.fullCallee = matchIQ.getFullCallee();
            matchResult.fullCaller = matchIQ.getFullCaller();
            matchResult.action = matchIQ.getAction();

            String rtc = matchIQ.getRtc();
            if (rtc != null && rtc.length() > 0){
                // Only the last character of rtc selects the type, so "r3" gives anchor; a last
                // character outside 0 to 3 leaves type at whatever MatchResult sets by default.
                if (rtc.endsWith("0")){
                    matchResult.type = MatchResult.MatchType.normal;
                } else if (rtc.endsWith("1")){
                    matchResult.type = MatchResult.MatchType.robot;
                } else if (rtc.endsWith("2")){
                    matchResult.type = MatchResult.MatchType.qc;
                } else if (rtc.endsWith("3")){
                    matchResult.type = MatchResult.MatchType.anchor;
                }
            }
            object = n_2.w().loadUserFromJid(matchIQ.getJid());
        } else {
            matchResult.status = MatchResult.MatchStatus.unMatched;
            matchResult.action = matchIQ.getAction();
        }
        n_2.D().source().onNext(new Event(EventType.MatchResult, matchResult, (User)object));
        return IQ.createResultIQ(iq);
    }
}
