/*
 * Handles errors by id. Every id, 21 or any other, only prints the stack trace and does not
 * rethrow, so the error ends here.
 */
package handlers;

import io.reactivex.functions.Consumer;

/**
 * The call screen's error handlers, one class whose id picks the case. 21: a gift effect that
 * could not be loaded is logged; the effect's own callback already moved the queue on.
 */
public final class SwitchConsumer implements Consumer<Throwable> {
    public final int id;

    public SwitchConsumer(int id) {
        this.id = id;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (id) {
            case 21:
            default:
                throwable.printStackTrace();
        }
    }
}
