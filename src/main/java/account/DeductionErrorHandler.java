/*
 * ErrorConsumer subclass for errors from the deduction-invite request; it overrides accept to read
 * the error's message.
 */
package account;

import app.dialog.ErrorConsumer;

public final class DeductionErrorHandler extends ErrorConsumer {
    @Override
    public final void accept(Throwable th) throws Exception {
        if ("requestDeductionInvite-->onError:" + th != null) {
            th.getMessage();
        }
    }
}
