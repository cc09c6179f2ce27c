/*
 * A no-op RxJava Action: run returns without doing anything.
 */
package app.editor;

import io.reactivex.functions.Action;
public final class EmptyAction implements Action {
    @Override
    public final void run() throws Exception {}
}
