/*
 * Declares the contract for anchor status, matching, following, push registration, reporting and
 * gift operations using RxJava 2 types. Operations that only signal success or failure return
 * Completable. Operations that produce data return an Observable of a model type or a list of one.
 * Callers get results by subscribing to the returned stream.
 */
package app.chat.api;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import model.AnchorHideInfo;
import app.model.AnchorInfo;
import app.model.AnchorListQuery;
import app.model.AnchorStatus;
import app.model.AnchorStatusSync;
import app.model.FollowCount;
import app.model.FollowPage;
import app.model.MatchResult;
import app.model.PaidUser;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Observable;

public interface AnchorService  {

    Observable<Integer> getOnlineNum();

    /**
     * disEnablePush takes no arguments, so it names neither the token nor the platform that
     * enablePush was given.
     */
    Completable enablePush(String pushToken, String platform, String realtimeEnabled, int type);

    Completable disEnablePush();


    /**
     * There are eleven positional parameters, six of them int (maxDistinct, maxPrice,
     * realTimeChat, matchType, last, count), so swapped int arguments still compile.
     */
    Observable<MatchResult> matchUsers(String sex, String location, List<String> tags, int maxDistinct, int maxPrice,
                                       int realTimeChat, int matchType, boolean onlyFree, int last, int count, String userEntityId);

    Observable<List<WorkReport>> getWorkReport(String startDate, String endDate);

    /**
     * The two Completable overloads differ only by avatar; setAnchorStatusWithSync takes the
     * three-argument form's parameters but emits an AnchorStatusSync instead of only completing.
     */
    Completable setAnchorStatus(AnchorStatus status, String anchorId);


    Completable setAnchorStatus(AnchorStatus status, String anchorId, String avatar);

    Observable<AnchorStatusSync> setAnchorStatusWithSync(AnchorStatus status, String anchorId, String avatar);

    Completable updateAnchorVideo(List<AnchorVideoInfo> anchorVideoInfos);

    Completable sendCallbackReply(String toUserEntityID, String messageID, boolean incoming, String broadcastEndpoint);

    Completable reportMonitor(String monitorId, String monitorName, String monitorServerHost);

    Completable getQueryReportMonitorIQ();

    Observable<List<AnchorHideInfo>> getAnchorHideType(String anchorId);

    Completable setAnchorHideType(String anchorId, List<AnchorHideInfo> anchorHideInfos);

    //关注模块
    Observable<FollowCount> getFollowCount();
    
    Observable<FollowPage> getFollowingList(int last, int count);

    Observable<Boolean> isFollowing(String people);

    Completable followSomeone(String people);

    Completable unFollowSomeone(String people);

    Observable<FollowPage> getFollowerList(int last, int count);

    Completable matchCancel();

    /**
     * The fully qualified element type is the same imported AnchorVideoInfo that updateAnchorVideo
     * accepts.
     */
    Observable<List<co.weldania.core.types.AnchorVideoInfo>> getAnchorVideo(String anchorID);

    Observable<List<AnchorInfo>> getExtraAnchors(String anchorID);

    Observable<List<PaidUser>> getPaidUsers(String anchorID);

    /**
     * Unlike the other calls here, this one receives a jwt string explicitly from the caller.
     */
    Observable<List<AnchorInfo>> getAnchorList(AnchorListQuery queryInfo, String jwt, String anchorID);

    Observable<List<AnchorInfo>> getAnchorStatus(List<String> anchorList);

    Observable<String> purchaseVideo(String videoId, String anchorId);

    Completable reportYou(String muid, int reasonId, String detailMsg);

    Completable sendAnchorGift(String location, String anchorID, String onlineStatus, String giftID, String christmasNo);






}
