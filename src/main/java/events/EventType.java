/*
 * Event kinds, compared by identity in MessageEventFilter. Event's factories produce MessageAdded,
 * PrivateThreadAdded and ThreadDetailsUpdated.
 */
package events;

/**
 * What an event on the chat event source reports.
 */
public enum EventType {
    MessageAdded,
    PrivateThreadAdded,
    ThreadDetailsUpdated,
    PopManagerMessageDialog,
    MatchResult,
    ReCharge,
    CommonAction,
    AnchorStatusNotify,
    RankingNotify,
    Connected,
    Authenticated,
    Disconnected,
    connectionClosed,
    Reconnecting,
    ConnectConflict,
    ReconnectNotAuthorized
}
