package com.adjust.sdk;

/**
 * Stand-in for Adjust's attribution callback (adjust-android is not served).
 */
public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
