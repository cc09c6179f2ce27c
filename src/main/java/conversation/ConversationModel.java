/*
 * A mutable holder of one conversation's display data. As an OnlineStatusTarget it gives out its
 * jid and stores the online status answered for it. The default of -1 keeps the status and the
 * label hidden until values are assigned.
 */
package conversation;

import app.chat.message.MessageItem;
import app.status.OnlineStatusTarget;

import co.weldania.core.dao.Thread;

import com.galtavik.happy.model.UserProfile;

/**
 * One conversation: its thread, the other user's jid and profile, the last message (presence),
 * the counts a conversation row shows and the anchor's prices for a call from it.
 */
public class ConversationModel implements OnlineStatusTarget {
    public Thread thread;
    public String jid;
    public UserProfile profile;
    public MessageItem presence;
    /** Unread messages. */
    public int flags;
    /** Coins the reward-sms row shows; 0 hides it. */
    public int unreadCount;
    /** The number the country label shows; negative hides it. */
    public int lastMessageId = -1;
    public int markReadCount;
    /** 0, 1 or 2 as the online-status request answers; any other value hides the status. */
    public int onlineStatus = -1;
    public boolean muted;
    public int userLevel;
    public int grade;
    public int superstar;
    public int videoChatPrice;
    public int vipChatPrice;
    public int msgChatPrice;

    /**
     * Returns the field as it stands, which is null until a thread is assigned.
     */
    public Thread getThread() {
        return thread;
    }

    @Override
    public String getJid() {
        return jid;
    }

    @Override
    public void setOnlineStatus(int onlineStatus) {
        // Stores the value as given, so a later value outside 0 to 2 hides the status again.
        this.onlineStatus = onlineStatus;
    }
}
