/*
 * Checks that VerifyErrorConsumer passes null to its callback when a request fails, and that it
 * accepts a null callback without throwing.
 */
package app.billing;

import static org.junit.Assert.assertArrayEquals;

import java.io.IOException;

import org.junit.Test;

/** Purchase verification: a verify request that fails reports no result, so nothing is verified. */
public class VerifyErrorConsumerTest {
    @Test
    public void failedVerifyRequestReportsNoResult() throws Exception {
        Object[] got = {"unset"};
        new VerifyErrorConsumer(result -> got[0] = result).accept(new IOException("no network"));
        assertArrayEquals(new Object[]{null}, got);
        // without a callback the error is dropped
        new VerifyErrorConsumer(null).accept(new IOException("no network"));
    }
}
