/*
 * Turns times into display text: day-relative labels through DateUtils.isToday, elapsed durations,
 * minute counts, and an age from a birthday, clamping negative input or results to zero.
 */
package com.galtavik.happy.utility;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the lists, chats and call history show them.
 */
public final class TimeUtils {

    /**
     * These shared formatters capture the locale at class load. SimpleDateFormat keeps internal
     * state, so they must be used from one thread at a time.
     */
    public static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private TimeUtils() {
    }

    /** Today's times as "HH:mm", yesterday's as "Yesterday HH:mm", older ones with {@code format}. */
    public static String formatRelativeTime(long time, SimpleDateFormat format) {
        Date date = new Date(time);
        // isToday judges the day in the device's time zone.
        if (DateUtils.isToday(time)) {
            return timeFormatter.format(date);
        }
        // If the time plus one day falls today, the time was yesterday: 23:00 the day before,
        // shifted by 24 hours, lands today and gives "Yesterday 23:00".
        if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
            return "Yesterday " + timeFormatter.format(date);
        }
        return format.format(date);
    }

    /** A voice clip's length (ChatMessageInfo.audioLength, milliseconds) as "MM:SS". */
    public static String formatElapsedTime(long time) {
        // Negative input is clamped to 0, and the milliseconds become whole seconds: 75,500 ms
        // gives 75 s, shown as "01:15"; an hour or more adds an hours field.
        return DateUtils.formatElapsedTime(Math.max(0, time) / 1000);
    }

    /** A duration in milliseconds as "HH:mm:ss". */
    public static String formatHoursMinutesSeconds(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05"; hours don't
        // wrap at 24.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /** A duration in seconds as whole minutes, e.g. "12 min". */
    public static String formatDurationMinutes(long seconds) {
        // Truncates to whole minutes: 750 seconds gives "12 min", and 59 seconds gives "0 min".
        return Math.max(0, seconds) / 60 + " min";
    }

    /** Whole years from the birthday (month 1-12) to {@code now} (milliseconds). */
    /** The age on the day now falls on; 0 without a birthday (the screens then hide the age). */
    public static int calculateAge(long now, com.galtavik.happy.model.UserProfile.Birthday birthday) {
        // A null birthday yields 0.
        return birthday == null ? 0 : calculateAge(now, birthday.year, birthday.month, birthday.day);
    }

    public static int calculateAge(long now, int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        int age = today.get(Calendar.YEAR) - year;
        // Calendar.MONTH counts from 0, hence the +1 to compare with the birthday's 1-12 month.
        int thisMonth = today.get(Calendar.MONTH) + 1;
        // If this year's birthday hasn't come yet, one year is taken off: someone born on day 15
        // of month 6, on day 14 of month 6, is one year younger than the difference in years.
        if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        // A birth year after now's year would give a negative age, so the result is clamped to 0.
        return Math.max(0, age);
    }
}
