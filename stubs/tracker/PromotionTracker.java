package tracker;

import android.content.Context;

/**
 * Stand-in for the payment SDK's promotion tracker (not served): the payment page tells it which
 * stage of the purchase the user has reached ("checkout"); it keeps the latest stage, reports
 * nothing anywhere.
 */
public final class PromotionTracker {
    private static volatile String stage;

    private PromotionTracker() {
    }

    public static void setPromotionTrackerInfo(Context context, String stage) {
        PromotionTracker.stage = stage;
    }

}
