/*
 * Static formatters for names, countdowns, countries and work-report dates. A null object or an
 * empty code gives "", and a missing name falls back to an id. Dates are formatted in the device's
 * default locale and time zone.
 */
package com.galtavik.happy.support.mvvm.utility;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import co.weldania.core.dao.User;
import co.weldania.core.types.WorkReport;
import com.galtavik.happy.model.UserProfile;

/**
 * Text shown for users in chat items, and the countdowns of the views.
 */
public final class TextHelper {

    /** The user's name, or the user's id while no name is known. */
    public static String getDisplayUserName(User user) {
        if (user == null) {
            return "";
        }
        String name = user.getName();
        // An empty or null name falls back to the entity id.
        return TextUtils.isEmpty(name) ? user.getEntityID() : name;
    }

    /** A countdown's seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formatTime(long seconds) {
        // Example: 3725 seconds gives h=1, m=2, s=5 and "01:02:05"; 125 seconds gives "02:05".
        // Hours are not capped, so 100 hours prints as "100:00:00".
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A profile's name, or its jid while no name is known. */
    public static String formatDisplayName(UserProfile profile) {
        if (profile == null) {
            return "";
        }
        String name = profile.getName();
        return TextUtils.isEmpty(name) ? profile.getJId() : name;
    }

    /** The country of an ISO country code in the device's language; the code itself if unknown. */
    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        // The name comes out in the default locale's language; for example "FR" gives "France" on
        // an English device.
        String name = new Locale("", countryCode).getDisplayCountry();
        return TextUtils.isEmpty(name) ? countryCode : name;
    }

    /** A work report's short label in the report index: its day, its week's first day, or its month. */
    public static String formatWorkReportIndexTime(WorkReport report) {
        if (report == null) {
            return "";
        }
        // Monthly uses "MM", weekly "MM/dd", and every other period, daily included, uses "dd".
        String pattern = report.a == WorkReport.Period.monthly ? "MM" : report.a == WorkReport.Period.weekly ? "MM/dd" : "dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(report.b));
    }

    /** A work report's page title: its date, its week (first to last day) or its month. */
    public static String formatWorkReportTitleTime(WorkReport report) {
        if (report == null) {
            return "";
        }
        if (report.a == WorkReport.Period.weekly) {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
            // The end is 6 days of 24 hours (518,400,000 ms) after the start; for example a week
            // starting on 03/04 prints "03/04 - 03/10".
            return format.format(new Date(report.b)) + " - " + format.format(new Date(report.b + 6 * 24 * 3600 * 1000L));
        }
        // Daily and any other non-weekly, non-monthly period get the full date.
        String pattern = report.a == WorkReport.Period.monthly ? "yyyy/MM" : "yyyy/MM/dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(report.b));
    }
}
