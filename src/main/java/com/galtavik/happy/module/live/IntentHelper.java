/*
 * Static helpers with no state. convertBundle and cancelAnimator do their own work, and the rest
 * pass straight to AppHelper, with null intents handled here before the call. cancel and the
 * Bundle form of getSource are aliases.
 */
package com.galtavik.happy.module.live;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.common.AppHelper;
import io.reactivex.disposables.Disposable;

/**
 * Small helpers the payment and call screens share for their intents, animators and
 * subscriptions; the ones AppHelper already holds are its.
 */
public class IntentHelper {

    /** The extras as text, one entry per key; no extras gives an empty map. */
    public static Map<String, String> convertBundle(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // String.valueOf writes a null value as the text "null", so every key still gets
                // an entry.
                map.put(key, String.valueOf(bundle.get(key)));
            }
        }
        return map;
    }

    public static void disposeAll(HashSet<Disposable> disposables) {
        AppHelper.disposeAll(disposables);
    }

    /** Stops a running animator; null or idle ones are left alone. */
    public static void cancelAnimator(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public static void cancel(Animator animator) {
        cancelAnimator(animator);
    }

    /** The "source" extra, "no_source" when missing or empty. */
    public static String getSource(Intent intent) {
        return AppHelper.getSourceFromBundle(intent == null ? null : intent.getExtras());
    }

    public static String getSource(Bundle extras) {
        return AppHelper.getSourceFromBundle(extras);
    }

    public static String getStringExtra(Intent intent, String key) {
        // A null intent gives null instead of throwing.
        return intent == null ? null : intent.getStringExtra(key);
    }

    public static boolean isActivityAlive(Activity activity) {
        return AppHelper.isActivityAlive(activity);
    }
}
