package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for Adjust's configuration (adjust-android is not served): the app token, the
 * environment and the attribution listener.
 */
public class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public Boolean needsCost;
    public OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }
}
