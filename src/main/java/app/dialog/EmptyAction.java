/*
 * An RxJava Action that does nothing, used where a completion handler is required but no work is
 * needed.
 */
package app.dialog;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    @Override
    public final void run() throws Exception {
    }
}
