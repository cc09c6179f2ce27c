/*
 * Declares subscribing to and unsubscribing from a named push channel, each returning a boolean.
 */
package app.chat.api;

public interface PushChannelService {

    boolean subscribeToPushChannel(String channelName);

    boolean unsubscribeToPushChannel(String channelName);
}
