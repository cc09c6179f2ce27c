package com.google.firebase.iid;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID (firebase-messaging is not served): a push token made once
 * per process, and the topic operations queued for it ("S!topic" subscribes, "U!topic"
 * unsubscribes), kept in memory since no push server is reached.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();
    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here; Instance ID's getToken can return null until a token has been fetched.
     */
    public String getToken() {
        return token;
    }

    public synchronized void a(String operation) {
        if (operation.startsWith("S!")) {
            topics.add(operation.substring(2));
        } else if (operation.startsWith("U!")) {
            topics.remove(operation.substring(2));
        }
    }
}
