package app.common;

import io.reactivex.functions.Action;
/**
 * Completion action that ignores the signal.
 */
public final class EmptyAction implements Action {
    @Override
    public final void run() throws Exception {
    }
}
