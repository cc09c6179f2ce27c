/*
 * Mutable result of a match request: status and type enums, message and user ids, caller and
 * callee, text fields, and lists of attachments, messages and users. It keeps two parallel sets of
 * fields (resultType/status, userType/type, messageId/mid, userJid/jid) that are assigned
 * independently, so code must read the set it wrote.
 */
package app.model;

import java.util.ArrayList;

public final class MatchResult {
    public MatchStatus resultType;
    public String messageId;
    public String userJid;
    public String caller;
    public String callee;
    public String summary;
    public String details;
    public String reason;
    public MatchType userType;
    /**
     * Raw ArrayLists, so the declarations do not fix the element type.
     */
    public ArrayList attachments;
    public ArrayList messages;

    /** What the match service answered (MatchIQRequestHandler). */
    public MatchStatus status;
    public MatchType type;
    public String mid;
    public String jid;
    public String fullCaller;
    public String fullCallee;
    public String action;
    /** The users the quick match's loading radar shows; no match answer fills them yet. */
    public java.util.List<UserInfo> users;

    @Override
    public final String toString() {
        // Prints only resultType, messageId, userJid, caller and callee, labelled mid and jid,
        // under the name WebIQResult. status, type and the remaining fields are left out.
        return "WebIQResult{" +
                "resultType=" + resultType +
                ", mid='" + messageId + '\'' +
                ", jid='" + userJid + '\'' +
                ", caller='" + caller + '\'' +
                ", callee='" + callee + '\'' +
                '}';
    }

    public enum MatchType {
        normal,
        robot,
        blocked,
        qc,
        anchor
    }

    public enum MatchStatus {
        success,
        paymentRequired,
        alreadyRoster,
        pendingRoster,
        invalidResponse,
        subscriptionExpired,
        unMatched,
        unknownType
    }

    /**
     * Three constants that no field of this class refers to.
     */
    public enum ResultTier {
        a1, a2, a3
    }
}
