package barcode.writer;

/**
 * Shared writer exception instance that carries no stack trace.
 */
@SuppressWarnings("serial")
public final class QuietWriterException extends BaseWriterException {

    /**
     * A single instance that every throw reuses; the static block below empties its stack trace
     * once, at class load.
     */
    public static final QuietWriterException INSTANCE = new QuietWriterException();

    static {
        INSTANCE.setStackTrace(BaseWriterException.EMPTY_STACK_TRACE);
    }

}
