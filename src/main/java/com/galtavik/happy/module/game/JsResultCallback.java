package com.galtavik.happy.module.game;

import android.webkit.ValueCallback;

/**
 * Receives a script evaluation result from the WebView and takes no action.
 */
public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String str) {
        String str2 = str;
    }
}
