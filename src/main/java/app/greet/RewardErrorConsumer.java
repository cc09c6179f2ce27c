/*
 * Error handler for the reward request; it reads the message and otherwise ignores the failure.
 */
package app.greet;

import io.reactivex.functions.Consumer;
public final class RewardErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.getLocalizedMessage();
    }
}
