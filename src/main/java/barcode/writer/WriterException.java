package barcode.writer;

import java.io.UnsupportedEncodingException;

/**
 * A base class which covers the range of exceptions which may occur during encoding.
 */
@SuppressWarnings("serial")
public final class WriterException extends Exception {

    public WriterException() {
        super();
    }

    public WriterException(String message) {
        super(message);
    }

    /**
     * UnsupportedEncodingException is the only cause type accepted; no other constructor takes a
     * cause.
     */
    public WriterException(UnsupportedEncodingException cause) {
        super(cause);
    }

}
