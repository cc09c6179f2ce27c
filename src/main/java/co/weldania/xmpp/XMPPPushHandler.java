/*
 * Push channel service whose subscribe and unsubscribe calls always return false and whose push
 * call does nothing.
 */
package co.weldania.xmpp;

import java.util.Collection;

import org.json.JSONObject;

import app.chat.api.PushChannelService;

public class XMPPPushHandler implements PushChannelService {


    @Override
    public boolean subscribeToPushChannel(String channelID) {
        return false;
    }

    @Override
    public boolean unsubscribeToPushChannel(String channelID) {
        return false;
    }

    public void pushToChannels(Collection<String> channels, JSONObject payload) {
    }
}
