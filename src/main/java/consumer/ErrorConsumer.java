package consumer;

import io.reactivex.functions.Consumer;

/**
 * The onError handler of a stream: the error is printed and swallowed, so a failing stream does
 * not crash the app. Subclasses override accept(Throwable) to handle it their way.
 */
public class ErrorConsumer implements Consumer {

    @Override
    public void accept(Object error) throws Exception {
        accept((Throwable) error);
    }

    public void accept(Throwable throwable) throws Exception {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
