package com.facebook.accountkit;

import java.util.concurrent.Executor;

/**
 * Stand-in for Account Kit's class-initialisation holder (account-kit is not served): the app
 * reads its executor before using the SDK, which loads the SDK; here it runs tasks in place.
 */
public final class a_2 {
    public static final Executor a = Runnable::run;

    private a_2() {
    }
}
