/*
 * Wraps the app's remote and local data calls in RxJava pipelines and reports each outcome through
 * an ApiCallback's onSuccess or onFail. Most public methods build an Observable or Completable,
 * from ApiProvider or from objects obtained through n_2, and hand it to handleObservable,
 * handleCompletable or ApiExecutor. Those helpers subscribe with the optional
 * LifecycleTransformer, so the stream ends with the bound lifecycle. Methods that assemble a
 * pipeline themselves subscribe on the io scheduler and observe on the Android main thread. Three
 * nested helpers share an integer handleFlag that picks which static deliver or parse method
 * handles a value, so each flag and its target type must stay paired.
 */
package com.galtavik.happy.module.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.activity.n_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.SessionManager;
import model.AnchorHideInfo;
import app.model.AnchorInfo;
import app.model.AnchorListQuery;
import app.model.AnchorStatus;
import app.model.AnchorStatusSync;
import app.model.AuthRequest;
import app.model.EventWrapper;
import app.model.FollowCount;
import app.model.FollowPage;
import app.model.PaidUser;
import app.dalranex.AccountInfo;
import app.dalranex.GameSession;
import chat.user.ChatUserState;
import app.paiduser.PaidUserItem;
import ui.gift.ApiExecutor;
import upload.ProgressListener;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;

import com.galtavik.happy.model.AnchorListInfo;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.discovery.AnchorListHotResult;
import com.galtavik.happy.module.discovery.AnchorListStarResult;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.LocaleSetter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Holds only static methods and nested helper classes and keeps no fields, so every call builds
 * and subscribes its own pipeline.
 */
public class ApiHelper {

    /**
     * Loads the user for anchorJid through n_2.w(), converts it to a UserProfile and emits that
     * profile's video. The lookup sits inside flatMap over just(anchorJid), so it runs only when
     * the returned Observable is subscribed, on the subscriber's thread, since no scheduler is set
     * here.
     */
    public static Observable<AnchorVideoInfo> getPublicVideo(String anchorJid) {
        return Observable.just(anchorJid).flatMap(new Function<String, ObservableSource<AnchorVideoInfo>>() {
            @Override
            public ObservableSource<AnchorVideoInfo> apply(String jid) throws Exception {
                User anchor = n_2.w().loadUserFromJid(jid);
                if (anchor != null) {
                    UserProfile userProfile = UserProfile.convert(anchor);
                    if (userProfile != null && userProfile.getVideo() != null){
                        return Observable.just(userProfile.getVideo());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Maps the game-token response to its gameToken string and delivers it to callback. Errors
     * reach onFail as throwable.toString(), which carries the exception class name as well as the
     * message. The Disposable from ApiExecutor is returned so the caller can cancel. callback is
     * called without a null check, so it must be non-null.
     */
    public static Disposable requestGameToken(@Nullable LifecycleTransformer anchor, final ApiCallback<String> callback) {
        Observable<String> source = new ObservableMap<>(ApiProvider.requestGameToken(null),
                new Function<VCProto.GameTokenResponse, String>() {
                    @Override
                    public String apply(VCProto.GameTokenResponse gameTokenResponse) throws Exception {
                        return gameTokenResponse.gameToken;
                    }
                });
        return ApiExecutor.execute(source, anchor, new Consumer<String>() {
            @Override
            public void accept(String gameToken) throws Exception {
                callback.onSuccess(gameToken);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onFail(throwable.toString());
            }
        });
    }

    /**
     * Fetches a game token and a game server for name and delivers both as one Pair, token first
     * and server second. zip emits only once both sources have emitted, so an error from either
     * source, including the server fallback, ends the call in onFail. No Disposable is returned,
     * so only anchor can end the request early.
     */
    public static void requestStartGameInfo(@Nullable LifecycleTransformer anchor, final ApiCallback<Pair<String, String>> callback, final String name) {
        Observable<String> source1 = new ObservableMap<>(ApiProvider.requestGameToken(null),
                new Function<VCProto.GameTokenResponse, String>() {
                    @Override
                    public String apply(VCProto.GameTokenResponse gameTokenResponse) throws Exception {
                        return gameTokenResponse.gameToken;
                    }
                });

        // On any error from requestGameServer this switches once to requestGameServerForceUpdate
        // for the same name. With allowFatal false, non-Exception throwables take the fallback
        // too, and an error raised by the fallback itself goes downstream.
        Observable<String> source2 = new ObservableOnErrorNext<>(ApiProvider.requestGameServer(name),
                new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return ApiProvider.requestGameServerForceUpdate(name);
                    }
                }, false);
        Observable.zip(source1, source2, new BiFunction<String, String, Pair<String, String>>() {
            @Override
            public Pair<String, String> apply(String gameToken, String gameServerResponse) throws Exception {
                return new Pair<>(gameToken, gameServerResponse);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(anchorOrIdentity(anchor))
                .subscribe(new Consumer<Pair<String, String>>() {
                    @Override
                    public void accept(Pair<String, String> pair) throws Exception {
                        callback.onSuccess(pair);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                }, Functions.EMPTY_ACTION);
    }

    //region [Block]
    public static boolean isBlocked(String jid) {
        // Returns a boolean on the calling thread, unlike the other block methods, which go
        // through handleObservable or handleCompletable.
        return n_2.m().isBlocked(jid);
    }

    public static void requestBlockList(@Nullable LifecycleTransformer anchor, ApiCallback<List<User>> callback) {
        // An empty block list still counts as success, because handleObservable fails only on a
        // null item or an error.
        handleObservable(n_2.m().getBlockList(), anchor, callback);
    }

    public static void blockUser(@Nullable LifecycleTransformer anchor, String userId, ApiCallback<Void> callback) {
        // blockUser and unblockUser report onSuccess(null) once the Completable completes, and
        // onFail with the error message otherwise.
        handleCompletable(anchor, n_2.m().blockUser(userId), callback);
    }

    public static void unblockUser(@Nullable LifecycleTransformer anchor, String userId, ApiCallback<Void> callback) {
        handleCompletable(anchor, n_2.m().unblockUser(userId), callback);
    }
    //endregion

    public static void requestFollowCount(@Nullable LifecycleTransformer anchor, ApiCallback<FollowCount> callback) {
        // The FollowCount item goes to onSuccess; a null item or an error goes to onFail.
        handleObservable(n_2.N().getFollowCount(), anchor, callback);
    }

    public static void requestFollow(boolean isFollowed, @Nullable LifecycleTransformer anchor
            , String userId, final ApiCallback<Void> callback) {
        // isFollowed is the current state, so true sends an unfollow and false sends a follow.
        handleCompletable(anchor, getFollowCompletable(isFollowed, userId), callback);
    }

    public static Completable getFollowCompletable(boolean isFollowed, String userId) {
        // Example: isFollowed true gives unFollowSomeone(userId), false gives
        // followSomeone(userId). Callers can also subscribe to this Completable directly instead
        // of going through requestFollow.
        return isFollowed ? n_2.N().unFollowSomeone(userId) : n_2.N().followSomeone(userId);
    }

    //region [FollowList]
    public static void requestFollowList(@Nullable LifecycleTransformer anchor, boolean isFollowing,
                                         int pageIndex, int pageSize,
                                         @NonNull ApiCallback<FollowPage> callback) {
        // Uses the flag-0 consumers, which route to deliverFollowList and deliverFollowListError.
        // That error path passes throwable.getMessage(), which may be null, where most other error
        // paths here pass a String built from the throwable.
        ApiExecutor.execute(getFollowListObservable(isFollowing, pageIndex, pageSize), anchor
                , new ApiCallbackConsumer<FollowPage>(callback), new ApiErrorConsumer(callback));
    }

    private static Observable<FollowPage> getFollowListObservable(boolean isFollowing, int pageIndex, int pageSize) {
        // isFollowing true selects getFollowingList, false selects getFollowerList; pageIndex and
        // pageSize pass through unchanged.
        return isFollowing ? n_2.N().getFollowingList(pageIndex, pageSize)
               : n_2.N().getFollowerList(pageIndex, pageSize);
    }

    static void deliverFollowList(@NonNull ApiCallback<FollowPage> callback
            , FollowPage followPage) {
        // Called from ApiCallbackConsumer when its handleFlag is 0.
        callback.onSuccess(followPage);
    }

    static void deliverFollowListError(@NonNull ApiCallback<FollowPage> callback
            , Throwable throwable) {
        // Called from ApiErrorConsumer when its handleFlag is 0. getMessage() is forwarded as is,
        // so a throwable without a message yields onFail(null).
        callback.onFail(throwable.getMessage());
    }
    //endregion

    //region [FollowAnchors]
    public static void requestFollowingAnchors(@Nullable LifecycleTransformer anchor, @NonNull int[] pageIndex,
                                               int pageSize,
                                               @NonNull final ApiCallback<List<ChatUserState>> callback) {
        // pageIndex is a one-element in/out array. Its first slot is the page requested now, and
        // handleFollowAnchors overwrites it with followPage.last before the list is delivered, so
        // the caller can pass the same array again for the next page. Example: pageIndex {0} and a
        // page whose last is 20 leaves pageIndex {20}.
        handleFollowAnchors(getFollowListObservable(true, pageIndex[0], pageSize)
            , anchor, pageIndex, callback);
    }

    public static void requestFollowAnchorJids(@Nullable LifecycleTransformer anchor, int pageIndex, int pageSize,
                                               final ApiCallback<AnchorListInfo> callback) {
        // result is shared by both pipeline stages. The jid mapper fills last and hasMore, and the
        // subscriber adds the anchor list before handing the same object to callback.
        final AnchorListInfo result = new AnchorListInfo();
        Observable<FollowPage> followListObservable = getFollowListObservable(true, pageIndex, pageSize);
        // Collects the id of every follow entry in page order; an empty page gives an empty jid
        // list.
        Function<FollowPage, List<String>> jidMapper = new Function<FollowPage, List<String>>() {
            @Override
            public List<String> apply(FollowPage followPage) throws Exception {
                result.setLast(followPage.last);
                result.setHasMore(followPage.hasMore);
                List<String> jids = new ArrayList<>();
                List<FollowPage.ConversationEntry> items = followPage.entries;
                for (int i = 0; i < items.size(); i++) {
                    jids.add(items.get(i).id);
                }
                return jids;
            }
        };
        // The whole jid list goes to getAnchorStatus in one request, so the anchors arrive as a
        // single list rather than one per user.
        new ObservableMap<>(followListObservable, jidMapper)
                .flatMap(new Function<List<String>, Observable<List<AnchorInfo>>>() {
                    @Override
                    public Observable<List<AnchorInfo>> apply(List<String> jids) throws Exception {
                        return n_2.N().getAnchorStatus(jids);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(anchorOrIdentity(anchor))
                .subscribe(new Consumer<List<AnchorInfo>>() {
                    @Override
                    public void accept(List<AnchorInfo> anchorInfos) throws Exception {
                        // A null list and any error both call onFail with an empty message, so
                        // only the onFail call itself marks the failure.
                        if (callback != null) {
                            if (anchorInfos != null) {
                                result.setList(anchorInfos);
                                callback.onSuccess(result);
                            } else {
                                callback.onFail("");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail("");
                        }
                    }
                }, Functions.EMPTY_ACTION);
    }

    private static void handleFollowAnchors(Observable<FollowPage> source,
                                            @Nullable LifecycleTransformer anchor, final int[] pageIndex,
                                            @NonNull final ApiCallback<List<ChatUserState>> callback) {
        // Turns each follow page into one ChatUserState per entry, keeping page order, by loading
        // that entry's user through n_2.w(). The lookup runs inside map, on whatever thread
        // ApiExecutor subscribes on.
        Observable<List<ChatUserState>> anchorsSource = new ObservableMap<>(source,
                new Function<FollowPage, List<ChatUserState>>() {
                    @Override
                    public List<ChatUserState> apply(FollowPage followPage) throws Exception {
                        // Set before the list is built, so the next page index is already stored
                        // when handleObservable delivers the list.
                        pageIndex[0] = followPage.last;
                        List<FollowPage.ConversationEntry> items = followPage.entries;
                        List<ChatUserState> chatUserStates = new ArrayList<>();
                        for (FollowPage.ConversationEntry item : items) {
                            User anchorEntity = n_2.w().loadUserFromJid(item.id);
                            chatUserStates.add(new ChatUserState(anchorEntity));
                        }
                        return chatUserStates;
                    }
                });
        handleObservable(anchorsSource, anchor, callback);
    }
    //endregion

    //region [AnchorVideo]
    public static void updatePrivateVideos(@Nullable LifecycleTransformer anchor, List<AnchorVideoInfo> infoList, ApiCallback<Void> callback) {
        // Delegates to the Completable overload below, then reports onSuccess(null) or the error
        // message.
        handleCompletable(anchor, updatePrivateVideos(infoList), callback);
    }

    public static Completable updatePrivateVideos(List<AnchorVideoInfo> infoList) {
        return n_2.N().updateAnchorVideo(infoList);
    }

    public static void requestPrivateVideos(String anchorId, @Nullable LifecycleTransformer anchor, ApiCallback<List<AnchorVideoInfo>> callback) {
        // A non-null list is required for success; an empty list is still passed to onSuccess.
        handleObservable(n_2.N().getAnchorVideo(anchorId), anchor, callback);
    }
    //endregion

    //region [PaidUser]
    public static void requestPaidUsers(@Nullable LifecycleTransformer anchor, ApiCallback<List<PaidUser>> callback) {
        // Scoped to SessionManager.getCurrentJid(), which is read when this method runs, not at
        // subscription.
        handleObservable(n_2.N().getPaidUsers(SessionManager.getCurrentJid()), anchor, callback);
    }
    //endregion

    //region [PCMessage]
    public static void sendCallbackReply(String jid, String msgId, boolean isRemotePC, String cdnId) {
        // Both the completion and the error handler are empty, so neither outcome reaches the
        // caller.
        ApiExecutor.executeCompletable(n_2.N().sendCallbackReply(jid, msgId, isRemotePC, cdnId)
                , () -> {}, throwable -> {});
    }

    public static Disposable fetchUserOneByOne(List<AnchorInfo> basicAnchorInfo, ApiCallback<ChatUserState> callback) {
        // Emits one ChatUserState per anchor with a non-empty jid, in list order, each built from
        // the anchor's presence and the user loaded for that jid. Items reach callback one at a
        // time on the main thread. The returned observer is also the Disposable that stops further
        // delivery. An error ends the stream without reaching callback.
        Observable<ChatUserState> source = new ObservableMap<>(Observable.fromIterable(basicAnchorInfo).filter(item -> !TextUtils.isEmpty(item.jid)),
                new Function<AnchorInfo, ChatUserState>() {
                    @Override
                    public ChatUserState apply(AnchorInfo anchorInfo) throws Exception {
                        String jid = anchorInfo.jid;
                        if (TextUtils.isEmpty(jid)) {
                            return null;
                        }
                        User anchorEntity = n_2.w().loadUserFromJid(jid);
                        return new ChatUserState(anchorInfo.presence, anchorEntity, jid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<ChatUserState> observer = new DisposableObserver<ChatUserState>() {
            @Override
            public void onNext(ChatUserState chatUserState) {
                String jid = chatUserState.entityId;

                if (callback != null) callback.onSuccess(chatUserState);
            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
            }

            @Override
            public void onComplete() {
            }
        };
        source.subscribe(observer);
        return observer;
    }

    public static Disposable fetchActiveUserOneByOne(List<PaidUser> paidUsers, ApiCallback<PaidUserItem> callback) {
        // Same pattern as the ChatUserState variant, but each PaidUser's label is used as the jid.
        // Entries with an empty label are dropped before any lookup. Each PaidUserItem carries the
        // jid, the original PaidUser and the loaded user.
        Observable<PaidUserItem> source = new ObservableMap<>(Observable.fromIterable(paidUsers).filter(item -> !TextUtils.isEmpty(item.label)),
                new Function<PaidUser, PaidUserItem>() {
                    @Override
                    public PaidUserItem apply(PaidUser paidUser) throws Exception {
                        String jid = paidUser.label;
                        if (TextUtils.isEmpty(jid)) {
                            return null;
                        }
                        User anchorEntity = n_2.w().loadUserFromJid(jid);
                        return new PaidUserItem(jid, paidUser, anchorEntity);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<PaidUserItem> observer = new DisposableObserver<PaidUserItem>() {
            @Override
            public void onNext(PaidUserItem paidUserItem) {
                String jid = paidUserItem.jid;

                if (callback != null) callback.onSuccess(paidUserItem);
            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
            }

            @Override
            public void onComplete() {

            }
        };
        source.subscribe(observer);
        return observer;
    }

    /**
     * Loads each user by jid; a blank or unknown jid yields an empty User.
     * @param userId 用户jid
     */
    public static Observable<User> fetchUserOneByOne(String[] userId) {
        // Each element goes through ApiDispatchFunction with flag 0, which calls loadUserOrEmpty.
        // Example: {"", "a"} emits a fresh User for "", then the user loaded for "a", or another
        // fresh User if that lookup returns null. No scheduler is set, so lookups run on the
        // subscriber's thread.
        return new ObservableMap<>(Observable.fromArray(userId), new ApiDispatchFunction<String, User>());
    }

    /**
     * Never returns null: a blank jid skips the lookup, and a null lookup result is replaced by
     * new User(). This matters because RxJava's map rejects a null result. Exceptions thrown by
     * the lookup propagate to the caller.
     */
    static User loadUserOrEmpty(String jid) throws Exception {
        User user;
        if (!TextUtils.isEmpty(jid)) {
            user = n_2.w().loadUserFromJid(jid);
        } else {
            user = null;
        }
        return user == null ? new User() : user;
    }
    //endregion

    public static void requestUser(@Nullable LifecycleTransformer anchor, final String jid, final ApiCallback<User> callback) {
        // An empty or null jid takes the user from n_2.x(); any other jid loads through n_2.w().
        // requestCurrentUser relies on the first branch by passing "".
        Observable<User> source = new ObservableMap<>(Observable.just(jid), new Function<String, User>() {
            @Override
            public User apply(String jid) throws Exception {
                if (TextUtils.isEmpty(jid)) {
                    return n_2.x();
                }
                return n_2.w().loadUserFromJid(jid);
            }
        });
        ApiExecutor.execute(source, anchor, new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                Objects.toString(user);
                // A null user is reported as onFail("user = null") and is never passed to
                // onSuccess.
                if (callback != null) {
                    if (user != null) {
                        callback.onSuccess(user);
                    } else {
                        callback.onFail("user = null");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.getMessage();
                if (callback != null) {
                    // String.valueOf turns a missing message into the text "null", so onFail never
                    // receives a null String here.
                    callback.onFail(String.valueOf(throwable.getMessage()));
                }
            }
        });
    }

    public static void requestCurrentUserFromServer(@Nullable LifecycleTransformer anchor, ApiCallback<User> callback) {
        // Passes a concrete jid, so requestUser loads the user through loadUserFromJid on n_2.w()
        // instead of taking it from n_2.x().
        String jId = SessionManager.getCurrentJid();
        requestUser(anchor, jId, callback);
    }

    public static void requestCurrentUser(@Nullable LifecycleTransformer anchor, ApiCallback<User> callback) {
        // The empty jid selects the n_2.x() branch in requestUser.
        requestUser(anchor, "", callback);
    }

    public static void requestAutoGreetList(@Nullable LifecycleTransformer anchor, String lang, final ApiCallback<VCProto.UserAutoGreetResponse> callback) {
        // Delivers the auto-greet response for lang. A null callback is allowed: the request still
        // runs and its result is dropped.
        ApiProvider.requestUserAutoGreet(lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(anchorOrIdentity(anchor))
                .subscribe(new Consumer<VCProto.UserAutoGreetResponse>() {
                    @Override
                    public void accept(VCProto.UserAutoGreetResponse userAutoGreetResponse) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(userAutoGreetResponse);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                }, Functions.EMPTY_ACTION);
    }

    //region [XMPP]
    public static void loginXMPP(@Nullable LifecycleTransformer anchor, String userId
            , String hmacResult, ApiCallback<Void> callback) {
        // Builds a username-type AuthRequest from userId, with hmacResult as the password. userId
        // must be non-null, since contains is called on it.
        AuthRequest authRequest = new AuthRequest();
        authRequest.type = AuthRequest.LoginType.Username;
        // Splits at the first '@'. Example: "name@host" gives username "name" and domain "host",
        // and "a@b@c" gives "a" and "b@c". Without an '@' the whole id becomes the username and
        // domain is left as AuthRequest sets it.
        if (userId.contains("@")) {
            authRequest.username = userId.substring(0, userId.indexOf("@"));
            authRequest.domain = userId.substring(userId.indexOf("@") + 1, userId.length());
        } else {
            authRequest.username = userId;
        }
        authRequest.password = hmacResult;
        handleCompletable(anchor, n_2.j().authenticate(authRequest), callback);
    }

    public static void logoutXMPP(@Nullable LifecycleTransformer anchor, final ApiCallback<Void> callback) {
        // Only an exception thrown synchronously inside this call is caught. It is logged and
        // reported as onSuccess(null), so the caller proceeds as if logged out. An asynchronous
        // failure of the logout Completable still arrives through onFail.
        try{
            handleCompletable(anchor, n_2.j().logout(), callback);
        }catch (Exception e){
            Log.w("LoginHelper", "logoutXMPP Exception " +
                    (TextUtils.isEmpty(e.getMessage()) ? "null" : e.getMessage()));
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    public static void disablePush(@Nullable LifecycleTransformer anchor, ApiCallback<Void> callback) {
        // Reports completion as onSuccess(null), like every other handleCompletable caller.
        handleCompletable(anchor, n_2.N().disEnablePush(), callback);
    }
    //endregion

    //region [XMPPUserReq]
    public static Observable<UserProfile> queryUser(final String jid) {
        // Emits the UserProfile converted from the user loaded for jid. The lookup uses the
        // captured jid, which equals the emitted userId because the source is just(jid).
        return Observable.just(jid)
                .flatMap(new Function<String, ObservableSource<UserProfile>>() {
                    @Override
                    public ObservableSource<UserProfile> apply(String userId) throws Exception {
                        User anchor = n_2.w().loadUserFromJid(jid);
                        if (anchor != null) {
                            return Observable.just(UserProfile.convert(anchor));
                        }
                        return null;
                    }
                });
    }

    public static void updateUser(@Nullable LifecycleTransformer anchor, ApiCallback<Void> callback) {
        // The overload below returns the pushUser Completable unsubscribed; this one subscribes it
        // and reports the outcome.
        handleCompletable(anchor, updateUser(), callback);
    }

    public static Completable updateUser() {
        return n_2.w().pushUser();
    }
    //endregion

    //region [AnchorStatus]
    public static void setCurrentAnchorStatus(@Nullable LifecycleTransformer anchor, AnchorStatus anchorStatus, ApiCallback<Void> callback) {
        // Both overloads without dataJsonStr pass an empty string to the full versions.
        setCurrentAnchorStatus(anchor, anchorStatus, "", callback);
    }

    public static void setCurrentAnchorStatusSync(@Nullable LifecycleTransformer anchor, AnchorStatus anchorStatus, ApiCallback<AnchorStatusSync> callback) {
        setCurrentAnchorStatusSync(anchor, anchorStatus, "", callback);
    }

    public static void setCurrentAnchorStatus(@Nullable LifecycleTransformer anchor, AnchorStatus anchorStatus,
                                              String dataJsonStr, ApiCallback<Void> callback) {
        // The status is set for SessionManager.getCurrentJid() as read at call time, and
        // completion is reported as onSuccess(null).
        handleCompletable(anchor, n_2.N().setAnchorStatus(anchorStatus, SessionManager.getCurrentJid(), dataJsonStr), callback);
    }

    public static void setCurrentAnchorStatusSync(@Nullable LifecycleTransformer anchor, AnchorStatus anchorStatus,
                                                  String dataJsonStr, ApiCallback<AnchorStatusSync> callback) {
        // Unlike setCurrentAnchorStatus, this variant delivers an AnchorStatusSync item, and
        // handleObservable treats a null item as a failure.
        Observable<AnchorStatusSync> source = n_2.N()
                .setAnchorStatusWithSync(anchorStatus, SessionManager.getCurrentJid(), dataJsonStr);
        handleObservable(source, anchor, callback);
    }

    public static void requestProfileList(@Nullable LifecycleTransformer anchor, ApiCallback<List<AnchorHideInfo>> callback) {
        // Reads the hide settings for the current jid; updateProfileList writes a list of the same
        // AnchorHideInfo type back for that jid.
        handleObservable(n_2.N().getAnchorHideType(SessionManager.getCurrentJid()), anchor, callback);
    }

    public static void updateProfileList(@Nullable LifecycleTransformer anchor
            , List<AnchorHideInfo> list, ApiCallback<Void> callback) {
        String jid = SessionManager.getCurrentJid();
        handleCompletable(anchor, n_2.N().setAnchorHideType(jid, list), callback);
    }
    //endregion

    //region [AnchorJids]
    public static void requestTotalAnchorJids(@Nullable LifecycleTransformer anchor, AnchorListQuery query,
                                              final ApiCallback<List<AnchorInfo>> callback) {
        // Passes an empty dataJsonStr to the full overload.
        requestTotalAnchorJids(anchor, query, "", callback);
    }

    public static void requestTotalAnchorJids(@Nullable LifecycleTransformer anchor, AnchorListQuery query,
                                              String dataJsonStr, final ApiCallback<List<AnchorInfo>> callback) {
        // The list query is sent together with the current jid, read when this method runs.
        handleObservable(n_2.N().getAnchorList(query, SessionManager.getCurrentJid(), dataJsonStr), anchor, callback);
    }
    //endregion

    //region [Anchor]
    public static void requestAnchorStatusByJids(LifecycleTransformer<List<AnchorInfo>> anchor, List<String> jids,
                                                 Consumer<List<AnchorInfo>> consumer) {
        // Only the success path is given here; error handling is whatever
        // ApiExecutor.executeOnNext does.
        ApiExecutor.executeOnNext(n_2.N().getAnchorStatus(jids), anchor, consumer);
    }
    //endregion

    //region [GameList]
    @SuppressLint("CheckResult")
    public static void requestGameLobbyInfo(@Nullable LifecycleTransformer anchor, ApiCallback<GameSession> callback) {
        // The seed is always "", so this mapper always takes the n_2.x() branch; the
        // loadUserFromJid branch would apply only with a non-empty seed.
        Observable<User> source = new ObservableMap<>(Observable.just(""), new Function<String, User>() {
            @Override
            public User apply(String accountId) throws Exception {
                if (TextUtils.isEmpty(accountId)) {
                    return n_2.x();
                }
                return n_2.w().loadUserFromJid(accountId);
            }
        });

        // Converts that user to the UserProfile that supplies the session's account id and avatar.
        Observable<UserProfile> source1 = new ObservableMap<>(source, new Function<User, UserProfile>() {
            @Override
            public UserProfile apply(User anchor) throws Exception {
                return UserProfile.convert(anchor);
            }
        });

        // A second, separate copy of the same user lookup, which feeds the account-service request
        // instead of the profile.
        Observable<User> source2 = new ObservableMap<>(Observable.just(""), new Function<String, User>() {
            @Override
            public User apply(String accountId) throws Exception {
                if (TextUtils.isEmpty(accountId)) {
                    return n_2.x();
                }
                return n_2.w().loadUserFromJid(accountId);
            }
        });

        // Sends a request whose targetJid parameter is a one-element array holding the user's
        // entity ID. The raw Function type lets it pass into the untyped scalarXMap and concat
        // operators below.
        Function accountServiceMapper = new Function<User, ObservableSource<VCProto.AccountServiceResponse>>() {
            @Override
            public ObservableSource<VCProto.AccountServiceResponse> apply(User anchor) throws Exception {
                RequestParams params = RequestParams.create();
                params.put("targetJid", new String[]{anchor.getEntityID()});
                return ApiProvider.requestAccountService(params);
            }
        };

        // A scalar source is mapped at once; any other source is concatenated with a prefetch of 2
        ObjectHelper.verifyPositive(2, "prefetch");
        // source3 is raw because it may be any of three operator types. The zip below takes its
        // items as AccountServiceResponse values.
        Observable source3;
        // A ScalarCallable's single value is read at once. A null value makes source3 empty, and
        // zip then completes with no session; any other value is mapped lazily by scalarXMap.
        if (source2 instanceof ScalarCallable) {
            Object value = ((ScalarCallable) source2).call();
            if (value == null) {
                source3 = ObservableEmpty.INSTANCE;
            } else {
                source3 = ObservableScalarXMap.scalarXMap(value, accountServiceMapper);
            }
        } else {
            // ErrorMode.IMMEDIATE ends the concatenation at the first error instead of after the
            // remaining inner sources.
            source3 = new ObservableConcatMap<>(source2, accountServiceMapper, 2, ErrorMode.IMMEDIATE);
        }

        // The token and lobby requests do not depend on the user lookups; all four streams meet
        // only in zip.
        Observable<VCProto.GameTokenResponse> source4 = ApiProvider.requestGameToken(null);
        Observable<String> source5 = ApiProvider.requestGameLobby();

        // Builds one GameSession from one item of each stream: account id from the profile's JId,
        // token from the token response, language from the user locale, lobbyUrl from the lobby
        // string and iconUrl from the profile avatar.
        Function4 sessionZipper = new Function4<UserProfile, VCProto.AccountServiceResponse, VCProto.GameTokenResponse, String, GameSession>() {
            @Override
            public GameSession apply(UserProfile userProfile, VCProto.AccountServiceResponse accountServiceResponse, VCProto.GameTokenResponse gameTokenResponse, String gameLobbyResponse) throws Exception {
                GameSession session = new GameSession();

                session.accountInfo = new AccountInfo();
                session.accountInfo.accountId = userProfile.getJId();
                session.accountInfo.token = gameTokenResponse.gameToken;
                // getLanguage gives only the language code, for example "en" for an en_US locale.
                session.accountInfo.language = LocaleSetter.getInstance().getUserLocale().getLanguage();

                TimeZone defaultTimeZone = TimeZone.getDefault();
                defaultTimeZone.getDisplayName(false, TimeZone.SHORT);

                if (accountServiceResponse != null && accountServiceResponse.status == 1) {
                    VCProto.AccountInfo[] accountInfos = accountServiceResponse.accountInfo;
                    if (accountInfos != null && accountInfos.length > 0) {
                        VCProto.AccountInfo firstAccountInfo = accountInfos[0];
                    }
                }

                // The lobby response string becomes the session's lobbyUrl, and the avatar comes
                // from the profile.
                session.lobbyUrl = gameLobbyResponse;
                session.iconUrl = userProfile.getAvatarUrl();
                return session;
            }
        };

        // The messages use the parameter names of the four-source zip, in which source3 is the
        // second argument, source4 the third and source5 the fourth.
        if (source3 == null) {
            throw new NullPointerException("source2 is null");
        }
        if (source4 == null) {
            throw new NullPointerException("source3 is null");
        }
        if (source5 == null) {
            throw new NullPointerException("source4 is null");
        }
        // zip pairs the n-th item of every source, so any source that completes without emitting
        // ends the call with no session. An error from any source reaches onFail as
        // throwable.toString().
        Observable.zip(source1, source3, source4, source5, sessionZipper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(anchorOrIdentity(anchor))
                .subscribe(new Consumer<GameSession>() {
                    @Override
                    public void accept(GameSession session) throws Exception {
                        callback.onSuccess(session);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                }, Functions.EMPTY_ACTION);
    }

    @SuppressLint("CheckResult")
    public static void requestAnchorListStar(@Nullable LifecycleTransformer anchor, String lang, String lastTime, int pageNum, int pageSize
            , final ApiCallback<AnchorListStarResult> callback) {
        // pageKey and pageIndex are sent only when lastTime is non-empty. Example: lastTime "" and
        // pageSize 20 gives language and pageSize 20; lastTime "k" and pageNum 2 also adds pageKey
        // "k" and pageIndex 2. The hot and new list requests follow the same rule.
        RequestParams params = new RequestParams();
        params.put("language", lang);
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("pageKey", lastTime);
            params.put("pageIndex", pageNum);
        }
        params.put("pageSize", pageSize);
        // Flag 1 routes each response through parseAnchorListStar before delivery.
        Observable<AnchorListStarResult> starObservable = new ObservableMap<>(ApiProvider.requestAnchorListStar(params),
                new ApiDispatchFunction<VCProto.AnchorListStarResponse, AnchorListStarResult>(1));
        starObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(anchorOrIdentity(anchor))
                .subscribe(new Consumer<AnchorListStarResult>() {
                    @Override
                    public void accept(AnchorListStarResult result) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.toString());
                        }
                    }
                }, Functions.EMPTY_ACTION);
    }

    /**
     * A null response yields a result whose response and items are left unassigned. Otherwise the
     * anchors pass through AnchorFilter.filterUnblockedAnchors and are copied into a new
     * ArrayList, so later edits to items do not touch the list the filter returned.
     */
    static AnchorListStarResult parseAnchorListStar(VCProto.AnchorListStarResponse starResponse) {
        AnchorListStarResult starResult = new AnchorListStarResult();
        if (starResponse != null) {
            starResult.response = starResponse;
            if (starResponse.anchorInfo != null) {
                final List<VCProto.AnchorInfo> anchorList
                        = com.galtavik.happy.module.dialog.AnchorFilter
                        .filterUnblockedAnchors(Arrays.asList(starResponse.anchorInfo));
                starResult.items = new ArrayList<>(anchorList);
            }
        }
        return starResult;
    }

    @SuppressLint("CheckResult")
    public static Disposable requestAnchorListHot(@Nullable LifecycleTransformer anchor, String lang, String lastTime, int pageNum, int pageSize,
                                              final ApiCallback<AnchorListHotResult> callback) {
        // Same paging rules as requestAnchorListStar. Unlike the star and new list requests, this
        // one returns the Disposable, so the caller can cancel it.
        RequestParams params = new RequestParams();
        params.put("language", lang);
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("pageKey", lastTime);
            params.put("pageIndex", pageNum);
        }
        params.put("pageSize", pageSize);
        Observable<VCProto.AnchorListHotResponse> hotObservable = ApiProvider.requestAnchorListHot(params);
        // ObservableHide hides the upstream's identity from the operators that follow; flag 2
        // routes each response to parseAnchorListHot.
        Observable<AnchorListHotResult> resultObservable = new ObservableMap<>(new ObservableHide<>(hotObservable),
                new ApiDispatchFunction<VCProto.AnchorListHotResponse, AnchorListHotResult>(2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(anchorOrIdentity(anchor));
        return new ObservableHide<>(resultObservable)
                .subscribe(new Consumer<AnchorListHotResult>() {
                    @Override
                    public void accept(AnchorListHotResult result) throws Exception {
                        callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                }, Functions.EMPTY_ACTION);
    }

    /**
     * Unlike parseAnchorListStar, items holds the list returned by the filter itself, not a copy.
     */
    static AnchorListHotResult parseAnchorListHot(VCProto.AnchorListHotResponse hotResponse) {
        AnchorListHotResult hotResult = new AnchorListHotResult();
        if (hotResponse != null) {
            hotResult.response = hotResponse;
            if (hotResponse.anchorInfo != null) {
                hotResult.items = com.galtavik.happy.module.dialog.AnchorFilter
                        .filterUnblockedAnchors(Arrays.asList(hotResponse.anchorInfo));
            }
        }
        return hotResult;
    }
    //endregion

    //region [AnchorListNew]
    @SuppressLint("CheckResult")
    public static void requestAnchorListNew(@Nullable LifecycleTransformer anchor, String lang, String lastTime, int pageNum, int pageSize,
                                            final ApiCallback<VCProto.AnchorListNewResponse> callback) {
        // The raw response is delivered with no parsing or filtering, and callback is called
        // without a null check.
        RequestParams params = new RequestParams();
        params.put("language", lang);
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("pageKey", lastTime);
            params.put("pageIndex", pageNum);
        }
        params.put("pageSize", pageSize);
        ApiProvider.requestAnchorListNew(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(anchorOrIdentity(anchor))
                .subscribe(new Consumer<VCProto.AnchorListNewResponse>() {
                    @Override
                    public void accept(VCProto.AnchorListNewResponse response) throws Exception {
                        callback.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFail(throwable.toString());
                    }
                }, Functions.EMPTY_ACTION);
    }
    //endregion

    //region [Activity]
    @SuppressLint("CheckResult")
    public static void requestActivity(@Nullable LifecycleTransformer anchor, final ApiCallback<VCProto.ActivityResponse> callback) {
        // Flag 1 sends success to deliverActivity and errors to deliverActivityError; a null
        // anchor skips the compose step.
        Observable<VCProto.ActivityResponse> source = ApiProvider.requestActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        (anchor != null ? source.compose(anchor) : source)
                .subscribe(new ApiCallbackConsumer<>(callback, 1), new ApiErrorConsumer(callback, 1), Functions.EMPTY_ACTION);
    }

    static void deliverActivity(ApiCallback<VCProto.ActivityResponse> callback
            , VCProto.ActivityResponse response) {
        // A null callback is tolerated here and in deliverActivityError, which passes errors as
        // toString().
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    static void deliverActivityError(ApiCallback callback, Throwable throwable) {
        if (callback != null) {
            callback.onFail(throwable.toString());
        }
    }
    //endregion

    //region [PhoneBinding]
    public static void requestPhoneBinding(@Nullable LifecycleTransformer anchor, final ApiCallback<VCProto.PhoneBindingResponse> callback,
                                           String openId, String phone, String token) {
        // openId, phone and token are sent as separate parameters; flag 2 routes the outcome to
        // the phone binding deliver methods.
        RequestParams params = RequestParams.create();
        params.put("openId", openId);
        params.put("phone", phone);
        params.put("token", token);
        Observable<VCProto.PhoneBindingResponse> source = ApiProvider.requestPhoneBinding(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        (anchor != null ? source.compose(anchor) : source)
                .subscribe(new ApiCallbackConsumer<>(callback, 2), new ApiErrorConsumer(callback, 2), Functions.EMPTY_ACTION);
    }

    /**
     * Private, yet reachable from ApiCallbackConsumer, because a nested class may call the private
     * methods of its enclosing class.
     */
    private static void deliverPhoneBinding(ApiCallback<VCProto.PhoneBindingResponse> callback
            , VCProto.PhoneBindingResponse response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    private static void deliverPhoneBindingError(ApiCallback callback, Throwable throwable) {
        if (callback != null) {
            callback.onFail(throwable.toString());
        }
    }
    //endregion

    //region [WorkReport]
    public static void requestWorkReport(LifecycleTransformer anchor, ApiCallback<List<WorkReport>> callback) {
        // Sends the device id and the user locale's toString form, for example "en_US".
        Observable<List<WorkReport>> workReportObservable = n_2.N().getWorkReport(
                DeviceUtils.getDeviceId(), LocaleSetter.getInstance().getUserLocale().toString());
        handleObservable(workReportObservable, anchor, callback);
    }
    //endregion

    //region [OSS]
    public static Observable<EventWrapper> uploadFile(File file, ProgressListener listener) {
        // Returns the upload stream unsubscribed. The overload below subscribes it through
        // handleObservable, which passes each non-null EventWrapper to onSuccess, so callback can
        // be called more than once.
        return n_2.c0().uploadFile2(file, listener, null);
    }

    public static void uploadFile(File file, @Nullable LifecycleTransformer anchor
            , final ApiCallback<EventWrapper> callback, ProgressListener listener) {
        ApiHelper.handleObservable(uploadFile(file, listener), anchor, callback);
    }
    //endregion

    //region [Base]
    //region [Func]
    public static <T> void handleObservable(Observable<T> source, @Nullable LifecycleTransformer anchor,
                                            final ApiCallback<T> callback) {
        // Each non-null item goes to onSuccess, so a stream with several items calls onSuccess
        // several times. A null item becomes onFail("data = null").
        ApiExecutor.execute(source, anchor, new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                if (callback != null) {
                    if (t != null) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFail("data = null");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.getMessage();
                if (callback != null) {
                    // String.valueOf keeps onFail from receiving null: a throwable without a
                    // message yields "null".
                    callback.onFail(String.valueOf(throwable.getMessage()));
                }
            }
        });
    }

    /**
     * Completion is reported as onSuccess(null) and errors as their message text; a null callback
     * is allowed.
     */
    public static void handleCompletable(@Nullable LifecycleTransformer anchor, Completable voidTask,
                                         final ApiCallback<Void> callback) {
        Action aAction = new Action() {
            @Override
            public void run() throws Exception {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        };

        final Consumer<Throwable> throwableConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                error.getMessage();
                if (callback != null) {
                    callback.onFail(String.valueOf(error.getMessage()));
                }
            }
        };

        // Without an anchor, scheduling is left to ApiExecutor.executeCompletable. With one, the
        // Completable runs on io, reports on the main thread and ends when the anchor's lifecycle
        // event arrives.
        if (anchor == null) {
            ApiExecutor.executeCompletable(voidTask, aAction, throwableConsumer);
        } else {
            voidTask
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(anchor)
                    .subscribe(aAction, throwableConsumer);
        }
    }

    /**
     * Lets pipelines call compose unconditionally: a null anchor becomes a pass-through
     * transformer that returns the upstream unchanged. The raw return type fits any element type.
     */
    private static ObservableTransformer anchorOrIdentity(@Nullable LifecycleTransformer anchor) {
        return anchor != null ? anchor : upstream -> upstream;
    }
    //endregion

    //region [BaseConsumer]
    static class ApiCallbackConsumer<T> implements Consumer<T> {
        /**
         * Its type parameter must match the value type that handleFlag selects, because accept
         * casts both the callback and the value.
         */
        ApiCallback<T> callback;
        /**
         * 0 routes to deliverFollowList, 1 to deliverActivity, 2 to deliverPhoneBinding; any other
         * value leaves the item unhandled.
         */
        private int handleFlag;

        ApiCallbackConsumer(ApiCallback<T> callback) {
            this.callback = callback;
            this.handleFlag = 0;
        }

        ApiCallbackConsumer(ApiCallback<T> callback, int handleFlag) {
            this.callback = callback;
            this.handleFlag = handleFlag;
        }

        @Override
        public void accept(T object) throws Exception {
            // The casts are unchecked, so a flag paired with the wrong value type throws
            // ClassCastException at delivery, and RxJava then passes that exception to the
            // stream's error consumer.
            switch (handleFlag) {
                case 1:
                    deliverActivity((ApiCallback<VCProto.ActivityResponse>) callback
                            , (VCProto.ActivityResponse) object);
                    break;
                case 0:
                    deliverFollowList((ApiCallback<FollowPage>) callback
                            , (FollowPage) object);
                    break;
                case 2:
                    deliverPhoneBinding((ApiCallback<VCProto.PhoneBindingResponse>) callback
                            , (VCProto.PhoneBindingResponse) object);
                    break;
                default:
            }
        }
    }
    //endregion

    //region [BaseApiErrorConsumer]
    static class ApiErrorConsumer implements Consumer<Throwable> {
        ApiCallback callback;
        /**
         * 0 routes to deliverFollowListError, 1 to deliverActivityError, 2 to
         * deliverPhoneBindingError; any other value leaves the error unhandled.
         */
        private int handleFlag;

        ApiErrorConsumer(ApiCallback callback) {
            this.callback = callback;
            this.handleFlag = 0;
        }

        ApiErrorConsumer(ApiCallback callback, int handleFlag) {
            this.callback = callback;
            this.handleFlag = handleFlag;
        }

        @Override
        public void accept(@NonNull Throwable throwable) throws Exception {
            switch (handleFlag) {
                case 0:
                    deliverFollowListError(callback, throwable);
                    break;
                case 1:
                    deliverActivityError(callback, throwable);
                    break;
                case 2:
                    deliverPhoneBindingError(callback, throwable);
                    break;
                default:
            }
        }
    }
    //endregion

    //region [ApiDispatchFunction]
    private static class ApiDispatchFunction<T, U> implements Function<T, U> {
        /**
         * 0, set by the no-argument constructor, loads a user by jid through loadUserOrEmpty; 1
         * parses a star list response and 2 a hot list response.
         */
        private int handleFlag;

        ApiDispatchFunction() {
            this.handleFlag = 0;
        }

        ApiDispatchFunction(int handleFlag) {
            this.handleFlag = handleFlag;
        }

        @Override
        public U apply(T t) throws Exception {
            // Any flag other than 1 or 2 falls through to the user lookup, so the input must then
            // be a String jid.
            switch (handleFlag) {
                case 1:
                    return (U) parseAnchorListStar((VCProto.AnchorListStarResponse) t);
                case 2:
                    return (U) parseAnchorListHot((VCProto.AnchorListHotResponse) t);
                default:
                    return (U) loadUserOrEmpty((String) t);
            }
        }
    }
    //endregion
    //endregion
}
