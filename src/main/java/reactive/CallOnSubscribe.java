package reactive;

import app.source.CallSubscriber;

/** Work run when its stream is subscribed to, told through the subscriber. */
public interface CallOnSubscribe {
    void subscribe(CallSubscriber emitter);
}
