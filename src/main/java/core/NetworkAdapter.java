/*
 * A plain holder of service references. Only events is built here, as an EventBus, and every other
 * field stays null until some code assigns it.
 */
package core;

import app.chat.api.AnchorService;
import app.chat.api.AuthService;
import app.chat.api.BlockService;
import app.chat.api.EventSource;
import app.chat.api.FileUploadService;
import app.chat.api.MessageService;
import app.chat.api.PushChannelService;
import app.chat.api.UserService;
import events.EventBus;

/**
 * The chat network's services, one field each; the module that provides the network (the XMPP
 * adapter) sets them. The event source is the app's own and exists from the start.
 */
public class NetworkAdapter {
    public EventSource events = new EventBus();
    /**
     * Code that reads one of these services before it is assigned gets null.
     */
    public UserService core;
    public AuthService auth;
    public MessageService thread;
    public BlockService blocking;
    public AnchorService anchor;
    public FileUploadService upload;
    public PushChannelService push;
}
