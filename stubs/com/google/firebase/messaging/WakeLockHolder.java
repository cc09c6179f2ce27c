package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Stand-in for Firebase Messaging's wake lock holder (the SDK is not served): this host takes no
 * wake lock for a wakeful intent, so completing one has nothing to release.
 */
public final class WakeLockHolder {
    public static void completeWakefulIntent(Intent intent) {
    }
}
