package signaling;

/**
 * The channel a call's peers talk over before and while their media connects: the call hands
 * one in (over XMPP), the RTC peer joins it, sends its descriptions and candidates to the other
 * side and is handed the other side's messages.
 */
public interface SignalingClient {

    /** Result of joining or of a send; on success the other side's id. */
    interface Callback {
        void onSuccess(String peerId);

        void onFailure(String error);
    }

    /** Receives each message the other side sent. */
    interface Observer {
        void onMessage(String fromId, String message);
    }

    void connect(String localId, Callback callback);

    void sendMessage(String message, String targetId, Callback callback);

    void setObserver(Observer observer);

    void disconnect();
}
