/*
 * Adds the current call sid to a WebRTC log kept in preferences, keyed by the absolute path of the
 * logger's cache file. It runs only when the fragment has a logger, the logger is enabled, the
 * file is known and an entry already exists under that key, so no new entries are created.
 */
package com.galtavik.happy.module.live.fragment;

import app.common.WebRtcLogger;

import co.weldania.xmpp.webrtc.xmpp.Call;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class SidCacheListener implements Call.OnSidChangeListener {
    public final WebRtcCallFragment fragment;

    public SidCacheListener(WebRtcCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSidChanged(String sid) {
        WebRtcLogger webrtcLogger = fragment.webrtcLogger;
        if (webrtcLogger != null
                && webrtcLogger.enabled) {
            File file = webrtcLogger.cacheFile;
            if (file != null) {
                String name = file.getAbsolutePath();
                String jsonString = WebRtcLogger.getPreferences().getString(name, null);
                if (jsonString != null) {
                    try {
                        JSONObject log = new JSONObject(jsonString);
                        // Adds or overwrites the "sid" key, so the stored log always carries the
                        // latest sid reported by the call.
                        log.put("sid", sid);
                        String logString = log.toString();
                        WebRtcLogger.getPreferences().edit().putString(name, logString).apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
