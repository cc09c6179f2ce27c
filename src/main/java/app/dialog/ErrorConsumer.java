package app.dialog;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        // Errors are ignored.
        Throwable throwable = (Throwable) obj;
    }
}
