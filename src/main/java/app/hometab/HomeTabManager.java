/*
 * Keeps the home screen's tab list in the shared static tabs array. The list comes either from
 * resource defaults or from a per-language config stored as JSON in ConfigPreferences under
 * home_tab_config. saveTabConfig turns proto language entries into that JSON. loadTabConfig parses
 * it, picks the entry for the user's locale with English as the fallback, and fills tabs. Saving
 * never touches tabs, so loadTabConfig must run afterwards for new tabs to show.
 */
package app.hometab;

import analytics.Analytics;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.home.tab.LanguageInfo;
import com.galtavik.happy.module.home.tab.TabConfig;
import com.galtavik.happy.module.home.tab.TabInfo;
import com.galtavik.happy.utility.LocaleSetter;

import app.prefs.ConfigPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HomeTabManager {
    /**
     * Null until initDefaultTabs or loadTabConfig runs, and always replaced as a whole rather than
     * edited in place.
     */
    public static TabInfo[] tabs;

    /**
     * Pairs each default key with the title at the same index, so tab_languages needs at least as
     * many entries as home_tab_default_key or the loop throws.
     */
    public static void initDefaultTabs() {
        Resources resources = MiApp.instance.getResources();
        String[] keys = resources.getStringArray(R.array.home_tab_default_key);
        String[] titles = resources.getStringArray(R.array.tab_languages);
        tabs = new TabInfo[keys.length];
        for (int i = 0; i < keys.length; i++) {
            TabInfo tabInfo = new TabInfo();
            tabs[i] = tabInfo;
            tabInfo.setKey(keys[i]);
            tabs[i].setTitle(titles[i]);
        }
    }

    public static void loadTabConfig() {
        TabConfig tabConfig = null;
        String s = ConfigPreferences.getInstance().readString("home_tab_config");
        // A missing or empty string and any parse failure all leave tabConfig null, which sends
        // the code to the defaults.
        if (!TextUtils.isEmpty(s)) {
            try {
                tabConfig = new Gson().fromJson(s, TabConfig.class);
            } catch (Exception ignored) {
            }
        }
        if (tabConfig == null || tabConfig.getLanguageInfo() == null || tabConfig.getLanguageInfo().isEmpty()) {
            initDefaultTabs();
        }else {
            LanguageInfo info = null;
            LanguageInfo info1 = null;
            Locale userLocale = LocaleSetter.getInstance().getUserLocale();
            String language = userLocale.getLanguage();
            // Only Chinese gets the country added. For zh with country TW, the lookup uses the
            // value Analytics.concat builds from zh, _ and TW, while other languages use the bare
            // code.
            if (TextUtils.equals(Locale.CHINESE.getLanguage(), language)) {
                String country = userLocale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    language = Analytics.concat(language, "_", country);
                }
            }

            String[] localeLanguages = MiApp.instance.getResources().getStringArray(R.array.setting_languages);
            List<String> languages = new ArrayList<>();
            // Each setting_languages entry is split on a literal pipe and only its first part is
            // kept, so an entry such as fr|French yields fr.
            for (String _language : localeLanguages) {
                languages.add(_language.split("\\|")[0]);
            }
            // A locale not offered in settings is searched as English.
            if (!languages.contains(language)) {
                language = Locale.ENGLISH.getLanguage();
            }
            // The loop stops at the first exact match, while info1 keeps the last English entry
            // seen before that point. English is therefore the fallback when the user's language
            // has no entry.
            for (LanguageInfo _info : tabConfig.getLanguageInfo()) {
                if (TextUtils.equals(Locale.ENGLISH.getLanguage(), _info.getLanguage())) {
                    info1 = _info;
                }
                if (TextUtils.equals(language, _info.getLanguage())) {
                    info = _info;
                    break;
                }
            }
            if (info != null) {
                info1 = info;
            }
            // An entry with null or empty tabs falls back to the defaults. saveTabConfig stores
            // such an entry when every tab of a language was dropped.
            if (info1 != null && info1.getTabInfo() != null && !info1.getTabInfo().isEmpty()) {
                tabs = info1.getTabInfo().toArray(new TabInfo[info1.getTabInfo().size()]);
            }else {
                initDefaultTabs();
            }
        }
        if (tabs == null) {
            initDefaultTabs();
        }
    }

    public static void saveTabConfig(VCProto.LanguageInfo[] languageInfos) {
        if (languageInfos == null || languageInfos.length == 0) {
            return;
        }
        TabConfig config = null;
        for (VCProto.LanguageInfo languageInfo : languageInfos) {
            // Languages with no name or no tabs are skipped, and so are tabs without a key. The
            // config is created lazily, so it stays null if nothing passes.
            if (languageInfo != null && !TextUtils.isEmpty(languageInfo.language)
                && languageInfo.tabInfo != null && languageInfo.tabInfo.length != 0) {
                if (config == null) {
                    config = new TabConfig();
                }
                LanguageInfo info = new LanguageInfo();
                info.setLanguage(languageInfo.language);
                for (VCProto.TabInfo protoTabInfo : languageInfo.tabInfo) {
                    if (protoTabInfo != null && !TextUtils.isEmpty(protoTabInfo.key)) {
                        TabInfo tabInfo = new TabInfo();
                        tabInfo.setKey(protoTabInfo.key);
                        tabInfo.setTitle(protoTabInfo.title);
                        info.addTabInfo(tabInfo);
                    }
                }
                config.addLanguageInfo(info);
            }
        }
        // Nothing is written when no entry survives, so the config stored earlier stays in effect.
        if (config == null) {
            return;
        }
        ConfigPreferences configPreferences = ConfigPreferences.getInstance();
        String json = new Gson().toJson(config);
        // Uses the same key that loadTabConfig reads, and apply writes asynchronously.
        configPreferences.prefs.edit().putString("home_tab_config", json).apply();
    }
}
