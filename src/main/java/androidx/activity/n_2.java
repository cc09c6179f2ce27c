package androidx.activity;

import app.chat.api.AnchorService;
import app.chat.api.AuthService;
import app.chat.api.BlockService;
import app.chat.api.EventSource;
import app.chat.api.MessageService;
import app.chat.api.UserService;
import co.weldania.core.dao.User;
import core.Network;

/**
 * The app's way to the chat network's services (core.Network): one short accessor each.
 */
public final class n_2 {

    /** The event source. */
    public static EventSource D() {
        return Network.shared.adapter.events;
    }

    /** Users: the current one, loading by jid, reconnecting. */
    public static UserService w() {
        return Network.shared.adapter.core;
    }

    /** The signed-in user. */
    public static User x() {
        return w().currentUserModel();
    }

    /** Signing in and out. */
    public static AuthService j() {
        return Network.shared.adapter.auth;
    }

    /** The block list. */
    public static BlockService m() {
        return Network.shared.adapter.blocking;
    }

    /** The app's own IQs: anchors, follows, push, matching. */
    public static AnchorService N() {
        return Network.shared.adapter.anchor;
    }

    /** Threads and messages. */
    public static MessageService Y() {
        return Network.shared.adapter.thread;
    }
}
