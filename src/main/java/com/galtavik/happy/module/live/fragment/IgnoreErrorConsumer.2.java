package com.galtavik.happy.module.live.fragment;

import app.dialog.ErrorConsumer;
/**
 * Error handler that deliberately drops every error.
 */
public final class IgnoreErrorConsumer extends ErrorConsumer {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        // ignore
    }
}
