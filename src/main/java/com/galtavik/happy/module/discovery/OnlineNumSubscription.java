package com.galtavik.happy.module.discovery;

/**
 * Passed to onSubscribe when the online-num stream is subscribed.
 */
public final class OnlineNumSubscription extends tg.a_2 {
}
