package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Cloud Messaging (firebase-messaging is not served): topic subscriptions
 * go to the Instance ID stand-in.
 */
public final class FirebaseMessaging {
    /**
     * The form of a topic name.
     */
    public static final Pattern a = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    public final FirebaseInstanceId b = FirebaseInstanceId.getInstance();
    public final Task<TopicsSubscriber> i = Tasks.forResult(new TopicsSubscriber(b));

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
