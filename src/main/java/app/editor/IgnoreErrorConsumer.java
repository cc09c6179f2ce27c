/*
 * An RxJava error consumer that discards every Throwable it receives.
 */
package app.editor;

import io.reactivex.functions.Consumer;
public final class IgnoreErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception { }
}
