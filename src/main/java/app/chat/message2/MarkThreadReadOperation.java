/*
 * On each subscription, marks the given thread as read through DaoCore and then completes the
 * Observable without emitting any item. A new subscription repeats the database call.
 */
package app.chat.message2;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class MarkThreadReadOperation implements ObservableOnSubscribe<Void> {
    public final Thread thread;

    public MarkThreadReadOperation(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final void subscribe(ObservableEmitter<Void> emitter) throws Exception {
        // The call runs on whatever scheduler the subscription uses, and onComplete fires only
        // after markThreadAsRead returns without throwing.
        DaoCore.markThreadAsRead(this.thread);
        ((ObservableEmitter) emitter).onComplete();
    }
}
