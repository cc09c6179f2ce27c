package com.galtavik.happy;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

/**
 * Used only in the ":webview" process.
 */
public final class WebViewContextWrapper extends ContextWrapper {

    public WebViewContextWrapper(Context base) {
        super(base);
    }

    /**
     * Reports the Chrome package name when called from Chromium's BuildInfo.getAll
     * outside of the BuildInfo constructor.
     */
    @Override
    public String getPackageName() {
        // The result depends on the caller found in the current stack trace, so it can differ
        // between calls on one context.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String className, methodName;
        boolean getAll = false;
        boolean init = false;
        for (StackTraceElement element : stackTraceElements) {
            className = element.getClassName();
            methodName = element.getMethodName();
            if (className != null && className.contains("org.chromium.base.BuildInfo") && !TextUtils.isEmpty(methodName)) {
                if (methodName.equals("getAll")) {
                    getAll = true;
                } else if (methodName.equals("<init>")) {
                    init = true;
                }
            }
        }

        // A call from BuildInfo.getAll that is not inside a BuildInfo constructor gets
        // "com.android.chrome"; all other calls get the real package name.
        if (getAll && !init) {
            return "com.android.chrome";
        }
        return super.getPackageName();
    }
}
