package app.chat.api;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import model.AnchorHideInfo;
import model.AnchorInfo;
import model.AnchorListQuery;
import model.AnchorStatus;
import model.AnchorStatusSync;
import model.FollowCount;
import model.FollowPage;
import model.MatchResult;
import model.PaidUser;

import java.util.List;

public interface AnchorService  {

    sg.p_2<Integer> getOnlineNum();

    sg.b_2 enablePush(String pushToken, String platform, String realtimeEnabled, int type);

    sg.b_2 disEnablePush();


    /**
     * last and count page through results; onlyFree and maxPrice restrict matches by price.
     */
    sg.p_2<MatchResult> matchUsers(String sex, String location, List<String> tags, int maxDistinct, int maxPrice,
                                       int realTimeChat, int matchType, boolean onlyFree, int last, int count, String userEntityId);

    /**
     * Reports between the start and end dates given as strings.
     */
    sg.p_2<List<WorkReport>> getWorkReport(String startDate, String endDate);

    sg.b_2 setAnchorStatus(AnchorStatus status, String anchorId);


    /**
     * Also updates the avatar along with the status.
     */
    sg.b_2 setAnchorStatus(AnchorStatus status, String anchorId, String avatar);

    /**
     * Returns the synced state after setting status.
     */
    sg.p_2<AnchorStatusSync> setAnchorStatusWithSync(AnchorStatus status, String anchorId, String avatar);

    sg.b_2 updateAnchorVideo(List<AnchorVideoInfo> anchorVideoInfos);

    sg.b_2 sendCallbackReply(String toUserEntityID, String messageID, boolean incoming, String broadcastEndpoint);

    sg.b_2 reportMonitor(String monitorId, String monitorName, String monitorServerHost);

    sg.b_2 getQueryReportMonitorIQ();

    sg.p_2<List<AnchorHideInfo>> getAnchorHideType(String anchorId);

    sg.b_2 setAnchorHideType(String anchorId, List<AnchorHideInfo> anchorHideInfos);

    //关注模块
    sg.p_2<FollowCount> getFollowCount();
    
    /**
     * last and count page through followed users.
     */
    sg.p_2<FollowPage> getFollowingList(int last, int count);

    sg.p_2<Boolean> isFollowing(String people);

    sg.b_2 followSomeone(String people);

    sg.b_2 unFollowSomeone(String people);

    /**
     * Pages through followers the same way.
     */
    sg.p_2<FollowPage> getFollowerList(int last, int count);

    /**
     * Cancels an ongoing match request.
     */
    sg.b_2 matchCancel();

    sg.p_2<List<co.weldania.core.types.AnchorVideoInfo>> getAnchorVideo(String anchorID);

    sg.p_2<List<AnchorInfo>> getExtraAnchors(String anchorID);

    sg.p_2<List<PaidUser>> getPaidUsers(String anchorID);

    /**
     * jwt is passed along with the query for authorization.
     */
    sg.p_2<List<AnchorInfo>> getAnchorList(AnchorListQuery queryInfo, String jwt, String anchorID);

    /**
     * Status lookup for several anchors at once.
     */
    sg.p_2<List<AnchorInfo>> getAnchorStatus(List<String> anchorList);

    /**
     * Emits a string result for the purchased video.
     */
    sg.p_2<String> purchaseVideo(String videoId, String anchorId);

    /**
     * reasonId picks the report reason; detailMsg adds free text.
     */
    sg.b_2 reportYou(String muid, int reasonId, String detailMsg);

    /**
     * Sends a gift to an anchor; onlineStatus and christmasNo go with the request.
     */
    sg.b_2 sendAnchorGift(String location, String anchorID, String onlineStatus, String giftID, String christmasNo);






}
