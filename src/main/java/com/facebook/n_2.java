/*
 * Task continuation that, once a TopicsSubscriber is ready, returns the task subscribing it to the
 * stored topic. The chained task then succeeds or fails with that subscription.
 */
package com.facebook;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.TopicsSubscriber;

/**
 * Subscribes the push token to a topic once the subscriber is ready.
 */
public final class n_2 implements SuccessContinuation<TopicsSubscriber, Void> {
    public final String topic;

    public n_2(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        // Returns the subscription task itself, so callers wait on the subscription rather than
        // only on getting the subscriber.
        return subscriber.subscribeToTopic(topic);
    }
}
