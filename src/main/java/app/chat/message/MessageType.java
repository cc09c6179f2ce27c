/*
 * Enumerates chat message kinds, pairing each with a numeric code and a direction (send, receive
 * or none). Most received and sent pairs use consecutive codes, such as 41 and 42. The int
 * constants below repeat the codes so they can be used where a compile-time constant is required,
 * such as switch case labels.
 */
package app.chat.message;

public enum MessageType {

    Nil(0, MessageDirection.DirectionNone),

    ReceivedText(11, MessageDirection.DirectionReceive),
    SentText(12, MessageDirection.DirectionSend),
    ReceivedVoice(21, MessageDirection.DirectionReceive),
    SentVoice(22, MessageDirection.DirectionSend),
    ReceivedVideoCall(31, MessageDirection.DirectionReceive),
    SentVideoCall(32, MessageDirection.DirectionSend),
    ReceivedPicture(41, MessageDirection.DirectionReceive),
    SentPicture(42, MessageDirection.DirectionSend),
    ReceivedShortVideo(51, MessageDirection.DirectionReceive),
    SentShortVideo(52, MessageDirection.DirectionSend),
    ReceivedSticker(61, MessageDirection.DirectionReceive),
    SentSticker(62, MessageDirection.DirectionSend),
    ReceivedGift(71, MessageDirection.DirectionReceive),
    SentGift(72, MessageDirection.DirectionSend),
    ReceivedFriendShip(101, MessageDirection.DirectionReceive),
    SentFriendShip(102, MessageDirection.DirectionSend),

    ReceivedInviteVideoChat(110, MessageDirection.DirectionReceive),
    SentInviteVideoChat(111, MessageDirection.DirectionSend),

    ReceivedDemandGift(501, MessageDirection.DirectionReceive),
    SendDemandGift(502, MessageDirection.DirectionSend),
    /**
     * Declaration order does not follow the codes (103 comes after 502), so ordinal() differs from
     * getIndex(). Persist and compare getIndex() values.
     */
    SystemInfo(103, MessageDirection.DirectionNone),
    Divider(201, MessageDirection.DirectionNone),
    Load(301, MessageDirection.DirectionNone),
    ManagerMsg(401, MessageDirection.DirectionNone),
    ReceivedPicAskforGift(601, MessageDirection.DirectionReceive),

    StoryQuestion(801, MessageDirection.DirectionReceive), // 剧本的问题消息
    StoryCall(802, MessageDirection.DirectionReceive), // 剧本的视频消息
    WebJumpMsg(901, MessageDirection.DirectionReceive);

    private int index;

    private MessageDirection messageDirection;

    MessageType(int index, MessageDirection direction) {
        this.index = index;
        messageDirection = direction;
    }

    /**
     * Returns the numeric code, for example 42 for SentPicture. No reverse lookup from code to
     * constant is defined here.
     */
    public final int getIndex() {
        return index;
    }

    /**
     * Each constant must equal the code of its enum entry, for example SEND_DEMAND_GIFT 502 and
     * SendDemandGift. Not every entry has one: there is none for 0, 101, 102 or 103.
     */
    public final static int MESSAGE_DIVIDE = 201;
    public final static int MESSAGE_LOAD = 301;
    public final static int MESSAGE_MANAGE = 401;
    public final static int STORY_QUESTION = 801;
    public final static int STORY_CALL = 802;
    public final static int RECEIVER_INVITE_VIDEO_CHAT = 110;
    public final static int SEND_INVITE_VIDEO_CHAT = 111;
    public final static int RECEIVER_TEXT = 11;
    public final static int RECEIVER_STICKER = 61;
    public final static int RECEIVER_VOICE = 21;
    public final static int RECEIVER_PICTURE = 41;
    public final static int RECEIVER_VIDEO_CALL = 31;
    public final static int RECEIVER_GIFT = 71;
    public final static int RECEIVER_PICASKFOR_GIFT = 601;
    public final static int SEND_TEXT = 12;
    public final static int SEND_STICKER = 62;
    public final static int SEND_VOICE = 22;
    public final static int SEND_VIDEO_CALL = 32;
    public final static int SEND_PICTURE = 42;
    public final static int SEND_GIFT = 72;
    public final static int RECEIVER_VIDEO = 51;
    public final static int SEND_VIDEO = 52;
    public final static int RECEIVER_DEMAND_GIFT = 501;
    public final static int SEND_DEMAND_GIFT = 502;
    public final static int RECEIVER_WEB_JUMP_MESSAGE = 901;
}
