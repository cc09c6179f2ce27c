/*
 * Target whose jid is looked up and whose online status gets written back.
 */
package app.status;

public interface OnlineStatusTarget {
    String getJid();

    void setOnlineStatus(int onlineStatus);
}
