package com.galtavik.happy.support.mvvm.utility;

import android.text.TextUtils;

import java.util.Locale;

import co.weldania.core.dao.User;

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
        return TextUtils.isEmpty(name) ? user.getEntityID() : name;
    }

    /** A countdown's seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formatTime(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
