package app.common;

import app.functions.Action;

/**
 * Completion action that ignores the signal.
 */
public final class EmptyAction implements Action {
    @Override
    public final void run() throws Exception {
    }
}
