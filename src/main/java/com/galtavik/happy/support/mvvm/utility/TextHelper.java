package com.galtavik.happy.support.mvvm.utility;

import android.text.TextUtils;

import co.weldania.core.dao.User;

/**
 * Text shown for users in chat items.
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
}
