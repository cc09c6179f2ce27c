package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Stand-in for FCM's topic subscriber (firebase-messaging is not served).
 */
public final class TopicsSubscriber {
    private final FirebaseInstanceId instanceId;

    TopicsSubscriber(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Skips the topic-name check FCM makes against its pattern.
     */
    public Task<Void> subscribeToTopic(String topic) {
        instanceId.a("S!" + topic);
        return Tasks.forResult(null);
    }
}
