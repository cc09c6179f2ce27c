package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a pushed FCM message (firebase-messaging is not served): the message's bundle,
 * whose keys outside the "google." and "gcm." space are its data.
 */
public final class RemoteMessage {
    public final Bundle a;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /**
     * The notification part, or null when the message carries none.
     */
    public Notification a() {
        if (notification == null && (a.getString("gcm.n.title") != null || a.getString("gcm.n.body") != null)) {
            notification = new Notification(a);
        }
        return notification;
    }

    /**
     * Reads only a long value, giving 0 for a missing key or one stored as text; FCM's message
     * also parses a numeric string.
     */
    public long getSentTime() {
        return a.getLong("google.sent_time");
    }

    /**
     * Likewise only an int; FCM's also parses text.
     */
    public int getTtl() {
        return a.getInt("google.ttl");
    }

    /**
     * Title, title key, title args, body, body key, icon, sound, tag, colour, click action.
     */
    public static final class Notification {
        public final String a;
        public final String b;
        public final String[] c;
        public final String d;
        public final String e;
        public final String f;
        public final String g;
        public final String h;
        public final String i;
        public final String j;

        Notification(Bundle bundle) {
            a = bundle.getString("gcm.n.title");
            b = bundle.getString("gcm.n.title_loc_key");
            c = bundle.getStringArray("gcm.n.title_loc_args");
            d = bundle.getString("gcm.n.body");
            e = bundle.getString("gcm.n.body_loc_key");
            f = bundle.getString("gcm.n.icon");
            g = bundle.getString("gcm.n.sound");
            h = bundle.getString("gcm.n.tag");
            i = bundle.getString("gcm.n.color");
            j = bundle.getString("gcm.n.click_action");
        }
    }
}
