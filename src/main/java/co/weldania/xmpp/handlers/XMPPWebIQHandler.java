/*
 * Adapts the AnchorService interface onto XMPP. Each method wraps one call on the shared
 * XMPPIQManager singleton in a cold RxJava Completable or Observable and hands over the emitter,
 * so the manager signals the result and nothing is sent until someone subscribes. Each
 * subscription issues a fresh request. Following and unfollowing take two steps: the IQ call may
 * emit a pubsub node id, and on completion the handler subscribes or unsubscribes the connected
 * user's bare JID on that node through Smack's PubSubManager. The class keeps no state of its own;
 * the connection, the pubsub service name and the IQ plumbing all come from the XMPPManager and
 * XMPPIQManager singletons.
 */
package co.weldania.xmpp.handlers;

import app.chat.api.AnchorService;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.XMPPManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import java.util.List;

import model.AnchorHideInfo;
import app.model.AnchorInfo;
import app.model.AnchorStatus;
import app.model.AnchorStatusSync;
import app.model.AnchorListQuery;
import app.model.FollowCount;
import app.model.FollowPage;
import app.model.PaidUser;
import app.model.MatchResult;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.AbstractError;
import org.jivesoftware.smackx.pubsub.Node;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jxmpp.jid.impl.JidCreate;

public class XMPPWebIQHandler implements AnchorService {
    @Override
    public Completable disEnablePush() {
        // Completable.create defers the IQ until subscription, and the manager must finish the
        // emitter with onComplete or onError, or the subscriber waits forever.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                XMPPIQManager.share().disEnablePush(emitter);
            }
        });
    }

    @Override
    public Completable enablePush(final String token, final String language, final String packageName, final int version) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // All four arguments are captured as finals and forwarded unchanged; each
                // subscription sends its own enable request with the same values.
                XMPPIQManager.share().enablePush(token, language, packageName, version, emitter);
            }
        });
    }

    /**
     * Builds ObservableCreate directly instead of calling Observable.create, so the RxJavaPlugins
     * assembly hook is not applied. followSomeone relies on the emitted string being the pubsub
     * node id to subscribe to.
     */
    private Observable<String> follow(final String jid) {
        return new ObservableCreate<>(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                XMPPIQManager.share().follow(jid, emitter);
            }
        });
    }

    /**
     * Same contract as follow: any emitted value is treated by unFollowSomeone as the node id to
     * leave.
     */
    private Observable<String> unFollow(final String jid) {
        return new ObservableCreate<>(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                XMPPIQManager.share().unFollow(jid, emitter);
            }
        });
    }

    /**
     * Runs synchronously on whatever thread delivered the follow completion, and blocks it while
     * the pubsub requests go out. Success completes the emitter; any exception is printed and
     * forwarded only if the subscriber has not already disposed.
     */
    private void pubSubscribe(final String nodeId, CompletableEmitter voidEmitter) {
        try {
            // The manager is looked up per call from the current connection and the configured
            // pubsub service, so a reconnect between calls is picked up; getNode throws if the
            // node cannot be resolved, which lands in the catch below.
            final PubSubManager manager = PubSubManager.getInstance(XMPPManager.shared().getConnection(), JidCreate.bareFrom(XMPPManager.shared().getPubSubServiceName()));
            final Node node = manager.getNode(nodeId);

            // Subscribes with the bare JID (no resource), so the subscription belongs to the
            // account rather than to this one client session.
            node.subscribe(XMPPManager.shared().getConnection().getUser().asBareJid().toString());

            voidEmitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            if (!voidEmitter.isDisposed()) {
                voidEmitter.onError(e);
            }
        }
    }

    /**
     * Mirrors pubSubscribe, with one difference: a not-subscribed error from the pubsub service
     * counts as success, so unfollowing someone whose node was never subscribed still completes
     * normally.
     */
    private void pubUnSubscribe(final String nodeId, CompletableEmitter emitter) {
        try {
            final PubSubManager manager = PubSubManager.getInstance(XMPPManager.shared().getConnection(), JidCreate.bareFrom(XMPPManager.shared().getPubSubServiceName()));
            final Node node = manager.getNode(nodeId);
            node.unsubscribe(XMPPManager.shared().getConnection().getUser().asBareJid().toString());

            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();

            // if not subscribed should reply with success
            if (e instanceof XMPPException.XMPPErrorException) {
                // Only XMPP error responses carry a stanza error; timeouts or connection failures
                // skip this check and go straight to onError below.
                AbstractError error = ((XMPPException.XMPPErrorException) e).getStanzaError();
                if (error != null) {
                    // Matches the not-subscribed condition in the pubsub#errors namespace; any
                    // other stanza error, such as item-not-found, is still reported as a failure.
                    if (error.getExtension("not-subscribed", "http://jabber.org/protocol/pubsub#errors") != null) {
                        emitter.onComplete();
                        return;
                    }
                }
            }

            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Chains two steps: the follow IQ, then, if it yielded a node id, a pubsub subscription to
     * that node. For example, if follow emits "n1" and completes, pubSubscribe("n1") runs and
     * decides the outcome; if follow completes without emitting, the Completable completes at
     * once.
     */
    @Override
    public Completable followSomeone(final String jid) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter voidEmitter) throws Exception {
                follow(jid)
                .subscribe(new Observer<String>() {
                    // Holds the last node id seen; if follow emitted more than once, only the
                    // final value is subscribed to.
                    String nodeId;
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String nodeId) {
                        this.nodeId = nodeId;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed follow IQ ends the chain here, and no pubsub subscription is
                        // attempted.
                        if (!voidEmitter.isDisposed()) {
                            voidEmitter.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A null here means follow completed without emitting a node id, so there
                        // is nothing to subscribe to.
                        if (nodeId != null) {
                            pubSubscribe(nodeId, voidEmitter);
                        } else {
                            voidEmitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reverse of followSomeone: the unfollow IQ, then leaving the returned pubsub node, where an
     * already-unsubscribed node still counts as success.
     */
    @Override
    public Completable unFollowSomeone(final String jid) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter voidEmitter) throws Exception {
                unFollow(jid)
                .subscribe(new Observer<String>() {
                    String nodeId;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        nodeId = s;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!voidEmitter.isDisposed()) {
                            voidEmitter.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Null means the unfollow IQ returned no node, so the operation completes
                        // without touching pubsub.
                        if (nodeId != null) {
                            pubUnSubscribe(nodeId, voidEmitter);
                        } else {
                            voidEmitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    public Completable sendCallbackReply(final String jid, final String resource, final boolean reply, final String reason) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The boolean reply and the reason are forwarded as-is; how they are encoded into
                // the IQ is up to XMPPIQManager.
                XMPPIQManager.share().sendCallbackReply(jid, resource, reply, reason, emitter);
            }
        });
    }

    /**
     * Emits MatchResult values from the manager for as long as it keeps the emitter open;
     * matchCancel is the separate call that sends the cancel request.
     */
    @Override
    public Observable<MatchResult> matchUsers(final String targetSex,
                                       final String targetRegion,
                                       final List<String> targetTags,
                                       final int successfulCallCount,
                                       final int averageCallDuration,
                                       final int maximumCallDuration,
                                       final int gems,
                                       final boolean pFlag,
                                       final int versionCode,
                                       final int userGroup,
                                       final String packageName) {
        return new ObservableCreate<>(new ObservableOnSubscribe<MatchResult>() {
            @Override
            public void subscribe(ObservableEmitter<MatchResult> emitter) throws Exception {
                // pFlag is converted to the string "1" for true and "0" for false, because the
                // manager takes it as text; every other argument passes through unchanged.
                XMPPIQManager.share().matchUsers(targetSex,
                        targetRegion, targetTags, successfulCallCount, averageCallDuration, maximumCallDuration, gems, pFlag ? "1" : "0", versionCode, userGroup, packageName, emitter);
            }
        });
    }

    @Override
    public Completable matchCancel() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Carries no arguments, so the manager alone decides which pending match request
                // is cancelled.
                XMPPIQManager.share().matchCancel(emitter);
            }
        });
    }

    public Observable<List<PaidUser>> getUserStatus(final List<String> jids, final String ip) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<PaidUser>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PaidUser>> emitter) throws Exception {
                XMPPIQManager.share().getUserStatus(jids, ip, emitter);
            }
        });
    }

    @Override
    public Observable<Boolean> isFollowing(final String jid) {
        return new ObservableCreate<>(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Maps onto the manager's getFollowStatus; the Boolean values come from there.
                XMPPIQManager.share().getFollowStatus(jid, emitter);
            }
        });
    }

    @Override
    public Observable<List<WorkReport>> getWorkReport(final String country, final String language) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<WorkReport>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WorkReport>> emitter) throws Exception {
                // Country and language are forwarded unchanged; the emitted list is whatever the
                // manager parses from the reply.
                XMPPIQManager.share().getWorkReport(country, language, emitter);
            }
        });
    }

    @Override
    public Observable<List<PaidUser>> getPaidUsers(final String ip) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<PaidUser>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PaidUser>> emitter) throws Exception {
                XMPPIQManager.share().getPaidUsers(ip, emitter);
            }
        });
    }

    @Override
    public Observable<List<AnchorInfo>> getAnchorStatus(final List<String> jids) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<AnchorInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AnchorInfo>> emitter) throws Exception {
                // The whole jid list goes out in one request rather than one request per jid.
                XMPPIQManager.share().getAnchorStatus(jids, emitter);
            }
        });
    }

    @Override
    public Completable setAnchorStatus(final AnchorStatus status, final String ip) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Always sends the mode "auto"; the WithSync variant sends "manual" instead and
                // returns a sync result rather than a bare completion.
                XMPPIQManager.share().setAnchorStatus(status, ip, "auto", emitter);
            }
        });
    }

    /**
     * Convenience overload that fills in an empty language. Its sipServer argument lands in the ip
     * parameter of the three-argument version.
     */
    public Observable<AnchorStatusSync> setAnchorStatusWithSync(final AnchorStatus anchorStatus, final String sipServer) {
        return setAnchorStatusWithSync(anchorStatus, sipServer, "");
    }

    @Override
    public Completable setAnchorStatus(final AnchorStatus status, final String ip, final String language) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Same "auto" mode as the two-argument setAnchorStatus, with the language added.
                XMPPIQManager.share().setAnchorStatus(status, ip, "auto", language, emitter);
            }
        });
    }

    @Override
    public Observable<AnchorStatusSync> setAnchorStatusWithSync(final AnchorStatus status, final String ip, final String language) {
        return new ObservableCreate<>(new ObservableOnSubscribe<AnchorStatusSync>() {
            @Override
            public void subscribe(ObservableEmitter<AnchorStatusSync> emitter) throws Exception {
                // The only status setter that sends "manual" and emits an AnchorStatusSync instead
                // of just completing.
                XMPPIQManager.share().setAnchorStatusWithSync(status, ip, "manual", language, emitter);
            }
        });
    }

    /**
     * Delegates with an empty language, just as the setAnchorStatusWithSync overload does;
     * sipServer again fills the ip slot.
     */
    public Observable<List<AnchorInfo>> getAnchorList(final AnchorListQuery anchorListQuery, final String sipServer) {
        return getAnchorList(anchorListQuery, sipServer, "");
    }

    @Override
    public Observable<List<AnchorInfo>> getAnchorList(final AnchorListQuery type, final String ip, final String language) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<AnchorInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AnchorInfo>> emitter) throws Exception {
                // The query object is forwarded as-is, so any filtering it describes is applied by
                // the manager and the server.
                XMPPIQManager.share().getAnchorList(type, ip, language, emitter);
            }
        });
    }

    @Override
    public Observable<Integer> getOnlineNum() {
        // Raw ObservableOnSubscribe and ObservableEmitter types remove the compile-time check on
        // the item type; if the manager emits anything but an Integer, subscribers fail with a
        // ClassCastException when they read it.
        return new ObservableCreate<>(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                XMPPIQManager.share().getOnlineNum(emitter);
            }
        });
    }

    @Override
    public Completable sendAnchorGift(final String anchorJid, final String giftId, final String giftPrice, final String source, final String sid) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // giftPrice is a String and is forwarded unparsed, so its format is whatever the
                // caller and the manager agree on.
                XMPPIQManager.share().sendAnchorGift(anchorJid, giftId, giftPrice, source, sid, emitter);
            }
        });
    }

    @Override
    public Observable<String> purchaseVideo(final String jid, final String checkSum) {
        return new ObservableCreate<>(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The checksum is forwarded unchanged; the emitted string is the manager's reply
                // value.
                XMPPIQManager.share().purchaseVideo(jid, checkSum, emitter);
            }
        });
    }

    @Override
    public Completable setAnchorHideType(final String ip, final List<AnchorHideInfo> hideType) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The hide settings list is sent as one update; getAnchorHideType reads the same
                // kind of list back.
                XMPPIQManager.share().setAnchorHideType(ip, hideType, emitter);
            }
        });
    }

    @Override
    public Observable<List<AnchorHideInfo>> getAnchorHideType(final String ip) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<AnchorHideInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AnchorHideInfo>> emitter) throws Exception {
                XMPPIQManager.share().getAnchorHideType(ip, emitter);
            }
        });
    }

    @Override
    public Observable<List<AnchorVideoInfo>> getAnchorVideo(final String anchorJid) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<AnchorVideoInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AnchorVideoInfo>> emitter) throws Exception {
                // Fetches the video list for a single anchor; updateAnchorVideo sends a list of
                // the same type back.
                XMPPIQManager.share().getAnchorVideo(anchorJid, emitter);
            }
        });
    }

    @Override
    public Completable updateAnchorVideo(final List<AnchorVideoInfo> videoInfos) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The whole list goes out in a single update call.
                XMPPIQManager.share().updateAnchorVideo(videoInfos, emitter);
            }
        });
    }

    @Override
    public Completable reportMonitor(final String peer, final String ip, final String text) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Peer, ip and text are forwarded unchanged; the caller gets completion or an
                // error, never data.
                XMPPIQManager.share().reportMonitor(peer, ip, text, emitter);
            }
        });
    }

    @Override
    public Completable getQueryReportMonitorIQ() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Despite the name, this only signals completion or failure; any data in the reply
                // is not passed back to the caller.
                XMPPIQManager.share().queryReportMonitor(emitter);
            }
        });
    }

    @Override
    public Completable reportYou(final String jid, final int id, final String text) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The numeric id is forwarded unchanged next to the target jid and the free text.
                XMPPIQManager.share().reportYou(jid, id, text, emitter);
            }
        });
    }

    @Override
    public Observable<List<AnchorInfo>> getExtraAnchors(final String ip) {
        return new ObservableCreate<>(new ObservableOnSubscribe<List<AnchorInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AnchorInfo>> emitter) throws Exception {
                XMPPIQManager.share().getExtraAnchors(ip, emitter);
            }
        });
    }

    @Override
    public Observable<FollowCount> getFollowCount() {
        return new ObservableCreate<>(new ObservableOnSubscribe<FollowCount>() {
            @Override
            public void subscribe(ObservableEmitter<FollowCount> emitter) throws Exception {
                // Emits the FollowCount that the manager builds from its reply.
                XMPPIQManager.share().getFollowCount(emitter);
            }
        });
    }

    @Override
    public Observable<FollowPage> getFollowingList(final int index, final int count) {
        return new ObservableCreate<>(new ObservableOnSubscribe<FollowPage>() {
            @Override
            public void subscribe(ObservableEmitter<FollowPage> emitter) throws Exception {
                // index and count are forwarded unchanged, so their paging meaning, and what
                // happens with zero or negative values, is set by the manager and the server.
                XMPPIQManager.share().getFollowingList(index, count, emitter);
            }
        });
    }

    @Override
    public Observable<FollowPage> getFollowerList(final int index, final int count) {
        return new ObservableCreate<>(new ObservableOnSubscribe<FollowPage>() {
            @Override
            public void subscribe(ObservableEmitter<FollowPage> emitter) throws Exception {
                // Same paging contract as getFollowingList, but for the followers list.
                XMPPIQManager.share().getFollowerList(index, count, emitter);
            }
        });
    }
}
