/*
 * Accepts any error and does nothing, so failures pass silently.
 */
package app.common;

import app.dialog.ErrorConsumer;
public final class NoOpErrorConsumer extends ErrorConsumer {
    @Override
    public void accept(Throwable obj) throws Exception {
    }
}
