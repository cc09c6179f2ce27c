/*
 * Builds the app's service requests, sends them over the connection that XMPPManager holds, and
 * turns each answer into an RxJava emission. Most public methods build a ServiceIQ from
 * alternating name/value pairs and hand it, with a service key, to one request path. That path
 * addresses the request through AppConfig and sends it asynchronously. On success it either
 * completes the emitter or reads a value from the answer. Every failure, including no connection
 * or a reader that throws, reaches the emitter through tryOnError. Call signals take a separate
 * path that keeps the iq's own address and reports to XMPPCallManager instead of to an emitter.
 */
package co.weldania.xmpp;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.util.ArrayList;
import java.util.List;

import app.model.AnchorInfo;
import app.model.AnchorListQuery;
import app.model.AnchorStatus;
import app.model.AnchorStatusSync;
import app.model.FollowCount;
import app.model.FollowPage;
import app.model.MatchResult;
import app.model.PaidUser;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.iq.OnlineNumIQ;
import co.weldania.xmpp.iq.ServiceIQ;
import co.weldania.xmpp.iq.UserIQ;
import co.weldania.xmpp.iq.WorkReportIQ;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import config.AppConfig;
import io.reactivex.CompletableEmitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import model.AnchorHideInfo;

/**
 * Sends the app's own IQs over the signed-in connection (XMPPManager's) and hands their answers on.
 * Each goes to the chat service that AppConfig names for its job (xmpp_follow_service...), or to
 * the server itself where none is named; a request is a ServiceIQ whose element and action pick
 * the job, and the answer's attributes and items carry the result.
 */
public class XMPPIQManager {

    /**
     * Created lazily by share, which is synchronized so that two first callers cannot build two
     * instances.
     */
    private static XMPPIQManager instance;

    /** This connection's full jid, the from address of the call signals. */
    public Jid fullFromJid;

    public static synchronized XMPPIQManager share() {
        if (instance == null) {
            instance = new XMPPIQManager();
        }
        return instance;
    }

    /**
     * Copies the connection's full jid into fullFromJid; the field stays null until this runs
     * while a connection exists, and it is a copy, so a later connection with a different jid
     * needs another call.
     */
    public void initFullJId() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        fullFromJid = connection == null ? null : connection.getUser();
    }

    /**
     * Sends a call signal; an error answer ends the call, unless the signal was one whose failure
     * leaves the call standing (handleCallEndEx tells by its action).
     */
    public void sendCallIqEx(final BaseRtcInfo iq) {
        // Passes "call_exception" as the end reason; sendRtcIq differs only in passing
        // "rtc_exception".
        send(iq, "call_exception");
    }

    /** Sends an RTC signalling message of a call; an error answer ends the call. */
    public void sendRtcIq(final BaseRtcInfo iq) {
        send(iq, "rtc_exception");
    }

    /**
     * Unlike request, this sets no to address, so the signal goes wherever the iq already points.
     */
    private void send(final BaseRtcInfo iq, final String reason) {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        try {
            if (connection == null) {
                // Thrown only so the catch below handles it, which means a missing connection ends
                // the call the same way an error answer does.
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
        // Only these two actions do anything on success; the answer to any other signal is
        // dropped.
        if (BaseRtcInfo.ACTION_CALLCHECK.equals(iq.getAction())) {
            XMPPCallManager.shared().handleCallIn(iq.getSid());
        } else if (BaseRtcInfo.ACTION_CALLACCEPT.equals(iq.getAction())) {
            XMPPCallManager.shared().handleCallResponse(iq.getSid());
        }
    }

    private static void failed(BaseRtcInfo iq, String reason, Exception e) {
        Log.w("XMPPIQManager", iq.getAction() + " of " + iq.getSid() + " failed", e);
        // String.valueOf turns a missing message into the text "null" instead of passing null on;
        // the action goes along so that handleCallEndEx can decide whether the call ends.
        XMPPCallManager.shared().handleCallEndEx(iq.getSid(), reason, String.valueOf(e.getMessage()), iq.getAction());
    }

    /**
     * Namespaces given to the request elements, one for each family of requests.
     */
    static final String PUSH = "vshow:push", FOLLOW = "vshow:follow", ANCHOR = "vshow:anchor",
            VIDEO = "vshow:anchor-video", GIFT = "vshow:gift", REPORT = "vshow:report",
            CALLBACK = "vshow:callback", MATCH = "vshow:match";

    /**
     * The pairs alternate name and then value, so ("action", "disable") is one attribute of the
     * request.
     */
    private static IQ iq(String element, String namespace, IQ.Type type, String... pairs) {
        return new ServiceIQ(element, namespace, type, pairs);
    }

    public void enablePush(String token, String language, String packageName, int version, CompletableEmitter emitter) {
        // The version goes as decimal text, so 57 becomes "57".
        request("xmpp_push_service", iq("push", PUSH, IQ.Type.set, "action", "enable", "token", token,
                "language", language, "package", packageName, "version", String.valueOf(version)), emitter);
    }

    public void disEnablePush(CompletableEmitter emitter) {
        request("xmpp_push_service", iq("push", PUSH, IQ.Type.set, "action", "disable"), emitter);
    }

    /** Follows jid; emits the pubsub node of jid's news when the service names one. */
    public void follow(String jid, ObservableEmitter<String> emitter) {
        followNode("follow", jid, emitter);
    }

    public void unFollow(String jid, ObservableEmitter<String> emitter) {
        followNode("unfollow", jid, emitter);
    }

    /**
     * Shared by follow and unfollow: a present, non-empty node from the answer is emitted once,
     * and the stream completes either way, so subscribers see zero or one item.
     */
    private void followNode(String action, String jid, ObservableEmitter<String> emitter) {
        request("xmpp_follow_service", iq("follow", FOLLOW, IQ.Type.set, "action", action, "jid", jid), answer -> {
            String node = ((ServiceIQ) answer).get("node");
            if (node != null && !node.isEmpty()) {
                emitter.onNext(node);
            }
            emitter.onComplete();
        }, emitter::tryOnError);
    }

    public void getFollowStatus(String jid, ObservableEmitter<Boolean> emitter) {
        // Only the exact text "1" means following; a missing or different value reads as false.
        request("xmpp_follow_service", iq("follow", FOLLOW, IQ.Type.get, "action", "status", "jid", jid), emitter,
                answer -> "1".equals(((ServiceIQ) answer).get("following")));
    }

    public void getFollowCount(ObservableEmitter<FollowCount> emitter) {
        // A count that is missing or not a number reads as 0 through number.
        request("xmpp_follow_service", iq("follow", FOLLOW, IQ.Type.get, "action", "count"), emitter,
                answer -> new FollowCount(number(answer, "following"), number(answer, "followers")));
    }

    public void getFollowingList(int index, int count, ObservableEmitter<FollowPage> emitter) {
        followPage("following", index, count, emitter);
    }

    public void getFollowerList(int index, int count, ObservableEmitter<FollowPage> emitter) {
        followPage("followers", index, count, emitter);
    }

    /** A page of count jids from index on; last is where the next page starts. */
    private void followPage(String action, int index, int count, ObservableEmitter<FollowPage> emitter) {
        request("xmpp_follow_service", iq("follow", FOLLOW, IQ.Type.get, "action", action, "index", String.valueOf(index),
                "count", String.valueOf(count)), emitter, answer -> {
            FollowPage page = new FollowPage();
            // Each item's text is taken as one jid and added with false as the second argument.
            for (ServiceIQ.Item item : ((ServiceIQ) answer).items) {
                page.entries.add(new FollowPage.ConversationEntry(item.text, false));
            }
            // last falls back to 0 when it is absent or not a number; hasMore is true only for the
            // text "1".
            page.last = number(answer, "last");
            page.hasMore = "1".equals(((ServiceIQ) answer).get("more"));
            return page;
        });
    }

    public void sendCallbackReply(String jid, String resource, boolean reply, String reason, CompletableEmitter emitter) {
        // reply travels as "1" or "0".
        request("xmpp_push_service", iq("callback", CALLBACK, IQ.Type.set, "jid", jid, "resource", resource,
                "reply", reply ? "1" : "0", "reason", reason), emitter);
    }

    /**
     * Asks the match service for a partner. Its answer is the match (jid set) or unmatched; a
     * partner found later comes as a MatchIQ (MatchIQRequestHandler).
     */
    public void matchUsers(String targetSex, String targetRegion, List<String> targetTags, int successfulCallCount,
                           int averageCallDuration, int maximumCallDuration, int gems, String pFlag, int versionCode,
                           int userGroup, String packageName, ObservableEmitter<MatchResult> emitter) {
        // targetTags are joined with commas, so [a, b] becomes "a,b", and a null list sends a null
        // value; every int goes as its decimal text.
        request("xmpp_match_service", iq("match", MATCH, IQ.Type.set, "sex", targetSex, "region", targetRegion,
                "tags", targetTags == null ? null : String.join(",", targetTags), "calls", String.valueOf(successfulCallCount),
                "duration", String.valueOf(averageCallDuration), "maxDuration", String.valueOf(maximumCallDuration),
                "gems", String.valueOf(gems), "pFlag", pFlag, "version", String.valueOf(versionCode),
                "group", String.valueOf(userGroup), "package", packageName), emitter, answer -> matchResult((ServiceIQ) answer));
    }

    static MatchResult matchResult(ServiceIQ answer) {
        MatchResult result = new MatchResult();
        result.action = answer.get("action");
        result.jid = answer.get("jid");
        // No partner jid means unmatched: the result then holds only the action and the status,
        // and every other field stays unset.
        if (result.jid == null || result.jid.isEmpty()) {
            result.status = MatchResult.MatchStatus.unMatched;
            return result;
        }
        result.status = MatchResult.MatchStatus.success;
        result.mid = answer.get("mid");
        result.caller = answer.get("caller");
        result.callee = answer.get("callee");
        result.fullCaller = answer.get("fullCaller");
        result.fullCallee = answer.get("fullCallee");
        String rtc = answer.get("rtc");
        // The last character of rtc picks the type by its place in "0123": rtc "12" ends in '2',
        // which gives index 2 and MatchType.qc. An absent or empty rtc, or any other last
        // character, gives -1 and a null type.
        int type = rtc == null || rtc.isEmpty() ? -1 : "0123".indexOf(rtc.charAt(rtc.length() - 1));
        MatchResult.MatchType[] types = {MatchResult.MatchType.normal, MatchResult.MatchType.robot,
                MatchResult.MatchType.qc, MatchResult.MatchType.anchor};
        result.type = type < 0 ? null : types[type];
        return result;
    }

    public void matchCancel(CompletableEmitter emitter) {
        request("xmpp_match_service", iq("match", MATCH, IQ.Type.set, "action", "cancel"), emitter);
    }

    public void getOnlineNum(ObservableEmitter<Integer> emitter) {
        // The answer's num is parsed through number and becomes 0 when it is absent or not a
        // number.
        request("xmpp_match_service", new OnlineNumIQ(), emitter, answer -> number(answer, "num"));
    }

    public void getUserStatus(List<String> jids, String ip, ObservableEmitter<List<PaidUser>> emitter) {
        // getUserStatus and getPaidUsers both read the answer as a UserIQ list; they differ only
        // in the action type and the jid list.
        request("xmpp_user_list_service", new UserIQ(UserIQ.UserActionType.UserStatus, jids, ip), emitter,
                answer -> ((UserIQ) answer).getUserResultInfos());
    }

    public void getPaidUsers(String ip, ObservableEmitter<List<PaidUser>> emitter) {
        request("xmpp_user_list_service", new UserIQ(UserIQ.UserActionType.PaidUsersFetch, ip), emitter,
                answer -> ((UserIQ) answer).getUserResultInfos());
    }

    public void getWorkReport(String country, String language, ObservableEmitter<List<WorkReport>> emitter) {
        request("xmpp_report_service", new WorkReportIQ(country, language), emitter,
                answer -> ((WorkReportIQ) answer).getWorkReportList());
    }

    public void setAnchorStatus(AnchorStatus status, String ip, String source, CompletableEmitter emitter) {
        // Delegates with a null language.
        setAnchorStatus(status, ip, source, null, emitter);
    }

    public void setAnchorStatus(AnchorStatus status, String ip, String source, String language, CompletableEmitter emitter) {
        request("xmpp_anchorlist_service", anchorStatus(status, ip, source, language), emitter);
    }

    public void setAnchorStatusWithSync(AnchorStatus status, String ip, String source, String language,
                                        ObservableEmitter<AnchorStatusSync> emitter) {
        // The answer's content is not read: on success this emits one new AnchorStatusSync and
        // then completes.
        request("xmpp_anchorlist_service", anchorStatus(status, ip, source, language), emitter, answer -> new AnchorStatusSync());
    }

    /**
     * The status goes by its enum name, so renaming an AnchorStatus constant changes what is sent.
     */
    private static IQ anchorStatus(AnchorStatus status, String ip, String source, String language) {
        return iq("anchor", ANCHOR, IQ.Type.set, "action", "status", "status", status.name(), "ip", ip,
                "source", source, "language", language);
    }

    public void getAnchorStatus(List<String> jids, ObservableEmitter<List<AnchorInfo>> emitter) {
        ServiceIQ iq = new ServiceIQ("anchor", ANCHOR, IQ.Type.get, "action", "status-list");
        for (String jid : jids) {
            // Each jid becomes one item of the request, with text only.
            iq.addItem(jid);
        }
        request("xmpp_anchorlist_service", iq, emitter, XMPPIQManager::anchors);
    }

    public void getAnchorList(AnchorListQuery type, String ip, String language, ObservableEmitter<List<AnchorInfo>> emitter) {
        request("xmpp_anchorlist_service", iq("anchor", ANCHOR, IQ.Type.get, "action", "list", "type", type.name(),
                "ip", ip, "language", language), emitter, XMPPIQManager::anchors);
    }

    public void getExtraAnchors(String ip, ObservableEmitter<List<AnchorInfo>> emitter) {
        request("xmpp_anchorlist_service", iq("anchor", ANCHOR, IQ.Type.get, "action", "extra", "ip", ip), emitter,
                XMPPIQManager::anchors);
    }

    /** The answer's anchors: jid as the item's text, name and status as its attributes. */
    private static List<AnchorInfo> anchors(IQ answer) {
        List<AnchorInfo> anchors = new ArrayList<>();
        for (ServiceIQ.Item item : ((ServiceIQ) answer).items) {
            AnchorInfo info = new AnchorInfo();
            info.jid = item.text;
            info.name = item.get("name");
            // AnchorStatus.valueOf throws on a missing or unknown status. The throw happens inside
            // request's success handler, so one bad item fails the whole list through the
            // emitter's error.
            info.presence = AnchorStatus.valueOf(item.get("status"));
            info.statusMessage = item.get("message");
            anchors.add(info);
        }
        return anchors;
    }

    public void setAnchorHideType(String ip, List<AnchorHideInfo> hideTypes, CompletableEmitter emitter) {
        ServiceIQ iq = new ServiceIQ("anchor", ANCHOR, IQ.Type.set, "action", "hide", "ip", ip);
        for (AnchorHideInfo info : hideTypes) {
            // Each hide rule is an item with no text and with country and city attributes;
            // getAnchorHideType reads back the same two attribute names.
            iq.addItem(null, "country", info.countryCode, "city", info.cityName);
        }
        request("xmpp_anchorlist_service", iq, emitter);
    }

    public void getAnchorHideType(String ip, ObservableEmitter<List<AnchorHideInfo>> emitter) {
        request("xmpp_anchorlist_service", iq("anchor", ANCHOR, IQ.Type.get, "action", "hide-list", "ip", ip), emitter, answer -> {
            List<AnchorHideInfo> infos = new ArrayList<>();
            for (ServiceIQ.Item item : ((ServiceIQ) answer).items) {
                infos.add(new AnchorHideInfo(item.get("country"), item.get("city")));
            }
            return infos;
        });
    }

    public void getAnchorVideo(String anchorJid, ObservableEmitter<List<AnchorVideoInfo>> emitter) {
        request("xmpp_anchorvideo_service", iq("video", VIDEO, IQ.Type.get, "action", "list", "jid", anchorJid), emitter, answer -> {
            List<AnchorVideoInfo> videos = new ArrayList<>();
            for (ServiceIQ.Item item : ((ServiceIQ) answer).items) {
                // These attribute names (thumbnail, url, checksum, price, public) differ from the
                // keys that User keeps in its metadata; the price falls back to 0 when it does not
                // parse.
                AnchorVideoInfo video = new AnchorVideoInfo(item.get("thumbnail"), item.get("url"), item.get("checksum"), number(item.get("price")));
                video.isPublic = "1".equals(item.get("public"));
                videos.add(video);
            }
            return videos;
        });
    }

    public void updateAnchorVideo(List<AnchorVideoInfo> videos, CompletableEmitter emitter) {
        ServiceIQ iq = new ServiceIQ("video", VIDEO, IQ.Type.set, "action", "update");
        for (AnchorVideoInfo video : videos) {
            // Writes the same attributes that getAnchorVideo reads, with d as text and isPublic as
            // "1" or "0".
            iq.addItem(null, "thumbnail", video.a, "url", video.b, "checksum", video.c, "price", String.valueOf(video.d),
                    "public", video.isPublic ? "1" : "0");
        }
        request("xmpp_anchorvideo_service", iq, emitter);
    }

    /** Buys the anchor's video of that checksum; emits its address. */
    public void purchaseVideo(String jid, String checkSum, ObservableEmitter<String> emitter) {
        request("xmpp_anchorvideo_service", iq("video", VIDEO, IQ.Type.set, "action", "purchase", "jid", jid, "checksum", checkSum),
                emitter, answer -> ((ServiceIQ) answer).get("url"));
    }

    public void sendAnchorGift(String anchorJid, String giftId, String giftPrice, String source, String sid, CompletableEmitter emitter) {
        // giftPrice is sent as given, with no parsing here.
        request("xmpp_gift_service", iq("gift", GIFT, IQ.Type.set, "jid", anchorJid, "gift", giftId, "price", giftPrice,
                "source", source, "sid", sid), emitter);
    }

    public void reportMonitor(String peer, String ip, String text, CompletableEmitter emitter) {
        request("xmpp_report_service", iq("report", REPORT, IQ.Type.set, "action", "monitor", "jid", peer, "ip", ip, "text", text), emitter);
    }

    public void queryReportMonitor(CompletableEmitter emitter) {
        request("xmpp_report_service", iq("report", REPORT, IQ.Type.get, "action", "monitor-query"), emitter);
    }

    public void reportYou(String jid, int id, String text, CompletableEmitter emitter) {
        // The reason id goes as its decimal text under the reason attribute.
        request("xmpp_report_service", iq("report", REPORT, IQ.Type.set, "action", "report", "jid", jid,
                "reason", String.valueOf(id), "text", text), emitter);
    }

    /**
     * Casts the answer to ServiceIQ and parses the named attribute through the String overload.
     */
    private static int number(IQ answer, String name) {
        return number(((ServiceIQ) answer).get(name));
    }

    /**
     * Integer.parseInt rejects null, empty, non-digit and out-of-range text alike, and all of
     * these map to 0: "12" gives 12, "x" gives 0, and "3000000000" gives 0.
     */
    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void request(String serviceKey, IQ iq, CompletableEmitter emitter) {
        // Any successful answer completes the emitter; its content is ignored.
        request(serviceKey, iq, answer -> emitter.onComplete(), emitter::tryOnError);
    }

    private <T> void request(String serviceKey, IQ iq, ObservableEmitter<T> emitter, Function<IQ, T> read) {
        request(serviceKey, iq, answer -> {
            // If read throws, onNext and onComplete never run; the core request's success handler
            // catches the exception and passes it to tryOnError.
            emitter.onNext(read.apply(answer));
            emitter.onComplete();
        }, emitter::tryOnError);
    }

    /** Sends iq to the service AppConfig names under serviceKey (the server where none is named). */
    private void request(String serviceKey, IQ iq, Consumer<IQ> answered, Consumer<Throwable> failed) {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        try {
            if (connection == null) {
                throw new IllegalStateException("not connected");
            }
            // A null or empty setting sends to the server's own domain; a malformed one makes
            // JidCreate.from throw, and the catch below passes that to failed.
            String service = AppConfig.instance.getString(serviceKey);
            iq.setTo(service == null || service.isEmpty() ? connection.getXMPPServiceDomain() : JidCreate.from(service));
            // The success handler runs answered inside its own try, so an exception from reading
            // the answer reaches failed instead of escaping into the connection's callback.
            connection.sendIqRequestAsync(iq).onSuccess(answer -> {
                try {
                    answered.accept(answer);
                } catch (Exception e) {
                    fail(failed, e);
                }
            }).onError(e -> fail(failed, e));
        } catch (Exception e) {
            // Reached on the calling thread when there is no connection, or when addressing or
            // sending throws before any answer comes back.
            fail(failed, e);
        }
    }

    private static void fail(Consumer<Throwable> failed, Throwable e) {
        try {
            // Exceptions from the failure consumer are swallowed; with tryOnError, an emitter that
            // is already disposed also drops the error instead of passing it to RxJava's global
            // handler.
            failed.accept(e);
        } catch (Exception ignored) {
        }
    }
}
