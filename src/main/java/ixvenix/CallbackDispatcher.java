/*
 * A Callable holding a value and an id. Every id, 13 or any other, returns the stored value
 * unchanged, so call never throws.
 */
package ixvenix;

import java.util.concurrent.Callable;

/**
 * A callable picked by its id. 13: the recommended anchors the dialog shows, as they are, for the
 * follow requests.
 */
public final class CallbackDispatcher implements Callable<Object> {
    public final Object value;
    public final int id;

    public CallbackDispatcher(Object value, int id) {
        this.value = value;
        this.id = id;
    }

    @Override
    public Object call() {
        switch (id) {
            case 13:
            default:
                return value;
        }
    }
}
