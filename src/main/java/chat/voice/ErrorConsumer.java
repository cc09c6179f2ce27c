package chat.voice;

import xg.f_2;

/**
 * Swallows download failures; the row simply stays without listeners.
 */
public final class ErrorConsumer implements f_2 {
    // Errors are ignored.
    @Override
    public final void accept(Object obj) throws Exception {
    }
}
