package consumer;

import static org.junit.Assert.assertSame;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import org.junit.Test;

public class ErrorConsumerTest {

    @Test
    public void streamErrorReachesTheSubclassAndIsSwallowed() {
        final Throwable[] seen = new Throwable[1];
        IllegalStateException error = new IllegalStateException("boom");
        Observable.error(error).subscribe(Functions.emptyConsumer(), new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) {
                seen[0] = throwable;
            }
        });
        assertSame(error, seen[0]);
        // The base class prints and swallows: no OnErrorNotImplementedException escapes.
        Observable.error(error).subscribe(Functions.emptyConsumer(), new ErrorConsumer());
    }
}
