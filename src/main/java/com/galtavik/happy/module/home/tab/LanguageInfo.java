/*
 * Holds one language and its tabs. addTabInfo creates the list on the first add, so getTabInfo
 * returns null until then, and tabs keep the order they were added in.
 */
package com.galtavik.happy.module.home.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * The discovery tabs the server gives for one language.
 */
public final class LanguageInfo {
    private String language;
    private List<TabInfo> tabInfo;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<TabInfo> getTabInfo() {
        return tabInfo;
    }

    public void addTabInfo(TabInfo info) {
        if (tabInfo == null) {
            tabInfo = new ArrayList<>();
        }
        tabInfo.add(info);
    }
}
