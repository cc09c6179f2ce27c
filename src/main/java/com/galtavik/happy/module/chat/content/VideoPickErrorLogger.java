/*
 * Handles errors from the video thumbnail chain by reading the error's message and doing nothing
 * else with it.
 */
package com.galtavik.happy.module.chat.content;

import app.dialog.ErrorConsumer;
public final class VideoPickErrorLogger extends ErrorConsumer {
    @Override
    public final void accept(Throwable error) throws Exception {
        error.getMessage();
    }
}
