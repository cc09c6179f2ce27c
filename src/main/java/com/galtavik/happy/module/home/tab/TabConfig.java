/*
 * Holds every language's entry. addLanguageInfo creates the list on first use, so getLanguageInfo
 * is null for a config with no languages.
 */
package com.galtavik.happy.module.home.tab;

import java.util.ArrayList;
import java.util.List;

/**
 * The discovery tabs of every language, kept as JSON under "home_tab_config".
 */
public final class TabConfig {
    private List<LanguageInfo> languageInfo;

    public List<LanguageInfo> getLanguageInfo() {
        return languageInfo;
    }

    public void addLanguageInfo(LanguageInfo info) {
        if (languageInfo == null) {
            languageInfo = new ArrayList<>();
        }
        languageInfo.add(info);
    }
}
