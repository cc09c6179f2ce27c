/*
 * Send and receive delivery states of a message, with Nil meaning unset.
 */
package app.chat.message;

public enum SendStatus {
    Nil, Sending, SendFailed, SendSuccess, SendUserRead, ReceiveSuccess
}
