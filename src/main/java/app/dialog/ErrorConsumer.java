package app.dialog;

public final class ErrorConsumer implements xg.f_2 {
    @Override
    public final void accept(Object obj) throws Exception {
        // Errors are ignored.
        Throwable throwable = (Throwable) obj;
    }
}
