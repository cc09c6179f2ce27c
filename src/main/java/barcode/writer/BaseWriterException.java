package barcode.writer;

/**
 * Base class for writer exceptions that carry no stack trace.
 */
@SuppressWarnings("serial")
public abstract class BaseWriterException extends Exception {

    // True when running under the Surefire test runner
    public static final boolean IS_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
    /**
     * A shared empty array for subclasses to pass to setStackTrace.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = {};

    /**
     * Skips capturing the stack trace.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Returning null skips the stack walk, so instances are cheap to create and to reuse.
        return null;
    }

}
