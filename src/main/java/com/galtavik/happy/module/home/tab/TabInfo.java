/*
 * Two strings with plain getters and setters; nothing is checked or defaulted, so either stays
 * null until set.
 */
package com.galtavik.happy.module.home.tab;

/**
 * One discovery tab: key is the filter the anchor list is asked with, title what the tab shows.
 */
public final class TabInfo {
    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
