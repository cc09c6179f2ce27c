/*
 * Stand-in for the Xiaomi app store's install-referrer client (not served), which the attribution
 * SDK loads at its start. See GetAppsReferrerClient.
 */
package com.miui.referrer.api;

/** Told when the connection to the store's referrer service is set up or lost. */
public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
