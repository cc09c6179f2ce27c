package com.facebook.accountkit.internal;

import com.facebook.accountkit.AccessToken;

/**
 * Stand-in for Account Kit's session holder (account-kit is not served): the access token of the
 * last phone sign-in, and sign-out (j) that forgets it.
 */
public final class c_2 {
    public static volatile AccessToken current;

    private c_2() {
    }

    /** Signs out of the Account Kit session. */
    public static void j() {
        current = null;
    }
}
