/*
 * Lazily created singleton that tracks two locales. One is the system locale, refreshed by a
 * receiver registered for locale-change broadcasts; the other is a user-chosen locale read from
 * the user_locale preference. getUserLocale prefers the saved locale, and applyUserLocale reloads
 * the preference, pushes the chosen locale into the application resources and broadcasts its
 * language. wrapContext is a stateless helper that builds a context whose configuration uses a
 * given locale.
 */
package com.galtavik.happy.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;


import app.prefs.ConfigPreferences;

import com.galtavik.happy.MiApp;

import java.util.Locale;
import java.util.Objects;

public final class LocaleSetter {

    /**
     * System locale; on Android N and later it is the first entry of the default LocaleList.
     */
    public Locale currentLocale;

    /**
     * Null when no user_locale preference is saved.
     */
    public Locale userLocale;

    public static LocaleSetter instance;

    /**
     * Double-checked creation; if MiApp.instance is still null at that point, the constructor
     * skips registering the receiver.
     */
    public static LocaleSetter getInstance() {
        if (instance == null) {
            synchronized (TimeTicker.class) {
                if (instance == null) {
                    instance = new LocaleSetter(MiApp.instance);
                }
            }
        }
        return instance;
    }

    /**
     * Updates only currentLocale, so a saved user locale keeps taking precedence in getUserLocale
     * after a system change.
     */
    public final BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents with any other action are ignored.
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                final Locale current;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    current = LocaleList.getDefault().get(0);
                } else {
                    current = Locale.getDefault();
                }
                currentLocale = current;
                current.getLanguage();
            }
        }
    };

    /**
     * The preference is read once here; later changes take effect only through applyUserLocale.
     */
    public LocaleSetter(MiApp app) {
        this.currentLocale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
          ? LocaleList.getDefault().get(0) : Locale.getDefault();
        currentLocale.getLanguage();
        this.userLocale = loadSavedLocale();
        if (app != null) {
            app.registerReceiver(localeChangeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        }
    }

    public final Locale getUserLocale() {
        // Example: with "fr" saved, this returns French even while the system locale is en_US.
        return userLocale != null ? userLocale : currentLocale;
    }

    /**
     * Returns null when the preference is missing or empty, or when ConfigPreferences throws a
     * NullPointerException. The whole stored string is used as the language code, with no split
     * into country or variant.
     */
    public static Locale loadSavedLocale() {
        String locale = null;
        try {
            locale = ConfigPreferences.getInstance().readString("user_locale");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Locale savedLocale = null;
        if (!TextUtils.isEmpty(locale)) {
            savedLocale = new Locale(locale);
        }
        if (savedLocale != null) {
            savedLocale.getLanguage();
        }
        return savedLocale;
    }

    /**
     * 配置成站内通用的语言
     */
    public static Context wrapContext(Context context, Locale locale) {
        // Returns a new context built from the configuration; resources must be looked up through
        // the returned context to see the locale.
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(locale);
        // On N and later the locale list is also replaced by a single-entry list, because resource
        // lookup there reads the list rather than the single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
        }
        context = context.createConfigurationContext(configuration);
        return context;
    }

    /**
     * 把目前使用的语言设成站内通用的语言。
     */
    public final void applyUserLocale() {
        // Rereads the preference on every call, so a value saved after construction takes effect
        // here. With nothing saved, userLocale is cleared and the system locale is applied.
        final Locale tLocale = loadSavedLocale();
        final Locale tUserLocale;
        if (tLocale != null) {
            this.userLocale = tLocale;
            tUserLocale = tLocale;
        } else {
            tUserLocale = this.currentLocale;
            this.userLocale = null;
        }
        final Context app = MiApp.instance;
        // When MiApp.instance is null, the fields above are still updated but no configuration
        // change or broadcast happens.
        if (app != null) {
            final Resources resources = app.getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            configuration.setLocale(tUserLocale);
            // update locale
            resources.updateConfiguration(configuration, metrics);
            // broadcast current locale.
            Intent intent = new Intent("ACTION_APP_LANGUAGE_CHANGED");
            // Carries only the language, for example "fr", not the country.
            intent.putExtra("EXTRA_LOCALE_LANGUAGE", tUserLocale.getLanguage());
            MiApp.instance.sendBroadcast(intent);
            Objects.toString(configuration.locale);
            tUserLocale.getLanguage();
        }
    }
}
