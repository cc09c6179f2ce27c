/*
 * Direction of a message: sent, received, or neither.
 */
package app.chat.message;

public enum MessageDirection {
    DirectionSend, DirectionReceive, DirectionNone
}
