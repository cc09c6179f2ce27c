/*
 * Handles errors from the image copy chain by reading the error's message and doing nothing else
 * with it.
 */
package com.galtavik.happy.module.chat.content;

import app.dialog.ErrorConsumer;
public final class PickErrorLogger extends ErrorConsumer {
    @Override
    public final void accept(Throwable error) throws Exception {
        error.getMessage();
    }
}
