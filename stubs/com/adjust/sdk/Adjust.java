package com.adjust.sdk;

/**
 * Stand-in for the Adjust SDK (adjust-android is not served): keeps the configuration and whether
 * the app is in the foreground. There is no attribution server here, so no attribution arrives.
 */
public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    /**
     * Only keeps the config; Adjust's SDK starts tracking here.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
