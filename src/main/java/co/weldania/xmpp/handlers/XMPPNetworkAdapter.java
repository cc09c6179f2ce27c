/*
 * Fills the inherited service fields with the XMPP handlers; the blocking handler gets the
 * adapter's events so it can refetch its list at each sign-in.
 */
package co.weldania.xmpp.handlers;

import core.NetworkAdapter;

/** The chat network's services over XMPP (XMPPManager's connection). */
public class XMPPNetworkAdapter extends NetworkAdapter {
    public XMPPNetworkAdapter() {
        core = new XMPPCoreHandler();
        auth = new XMPPAuthenticationHandler();
        thread = new XMPPThreadHandler();
        anchor = new XMPPWebIQHandler();
        blocking = new XMPPBlockingHandler(events);
    }
}
