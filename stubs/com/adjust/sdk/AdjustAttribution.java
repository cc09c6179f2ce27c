package com.adjust.sdk;

/**
 * Stand-in for Adjust's attribution of an install (adjust-android is not served).
 */
public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String adid;
}
