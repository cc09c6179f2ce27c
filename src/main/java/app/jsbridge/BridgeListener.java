/*
 * Callbacks that JsBridge forwards page calls to, with the help-jump extras already converted to
 * EventParams.
 */
package app.jsbridge;

import app.params.EventParams;

public interface BridgeListener {
    String getToken();

    void jumpToHelp(String value, EventParams extra);

    void closePager();
}
