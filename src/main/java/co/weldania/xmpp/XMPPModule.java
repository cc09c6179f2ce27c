/*
 * Installs the XMPP network adapter and its handlers, initialises the XMPP manager, then opens the
 * database for the saved user ID.
 */
package co.weldania.xmpp;

import android.content.Context;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.handlers.XMPPNetworkAdapter;

import core.Network;

import prefs.AppPreferences;

public class XMPPModule {
    public static void activate(Context context) {
        // Must come first, since the next two lines assign handlers on this new adapter.
        Network.shared.adapter = new XMPPNetworkAdapter();

        Network.shared.adapter.upload = new XMPPUploadHandler();
        Network.shared.adapter.push = new XMPPPushHandler();

        XMPPManager.init();

        final String userId = (String) AppPreferences.instance.getPreferences().getAll().get("auth-current-user-id");
        if(userId!=null&&!userId.isEmpty()&&userId.contains("@")) {
            // The part before '@' is passed to DaoCore.init; e.g. "abc@host" gives "abc".
            DaoCore.init(context,userId.substring(0, userId.indexOf("@")));
        }
    }
}
