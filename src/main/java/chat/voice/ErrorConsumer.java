/*
 * An RxJava Consumer used as the error callback of the voice download subscription in
 * ReceiverVoiceItem.
 */
package chat.voice;

import io.reactivex.functions.Consumer;
public final class ErrorConsumer implements Consumer {
    // Errors are ignored.
    @Override
    public final void accept(Object obj) throws Exception {
    }
}
