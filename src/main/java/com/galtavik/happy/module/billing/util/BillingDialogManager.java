/*
 * Keeps a process-wide list of dismiss listeners and a current reward second. Listeners are added
 * at most once, notified in insertion order by notifyDismissed, and removed by equality.
 * setRewardSecond records a value only while RewardManager reports a countdown in progress.
 */
package com.galtavik.happy.module.billing.util;

import java.util.ArrayList;

public final class BillingDialogManager {
    public static BillingDialogManager instance;

    public static BillingDialogManager getInstance() {
        if (instance == null) {
            synchronized (BillingDialogManager.class) {
                if (instance == null) instance = new BillingDialogManager();
            }
        }
        return instance;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public final ArrayList<DismissListener> listeners = new ArrayList<>();

    public int currentSecond;

    public final void addListener(DismissListener listener) {
        // Duplicate registrations are ignored, so a listener is notified at most once per
        // dismissal.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final void notifyDismissed(String reason) {
        // The reason string is not passed on; every listener just gets onDismiss.
        if (listeners.isEmpty()) return;
        for (DismissListener listener : listeners) {
            listener.onDismiss();
        }
    }

    public final void removeListener(DismissListener listener) {
        int index = listeners.indexOf(listener);
        if (index != -1) listeners.remove(listener);
    }

    public final void setRewardSecond(int second) {
        // Outside a running countdown the call is ignored, and currentSecond keeps its last value.
        if (!RewardManager.getInstance().isCountingDown()) return;
        currentSecond = second;
    }
}
