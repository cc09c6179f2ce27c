/*
 * A single-method interface; getStatusCode can fail with IOException, which callers must handle.
 */
package net;

import java.io.IOException;

/**
 * Reports the status code of the address it was opened on.
 */
public interface Probe {
    int getStatusCode() throws IOException;
}
