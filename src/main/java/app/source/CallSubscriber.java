package app.source;

/** The subscriber a {@link reactive.CallOnSubscribe} is run with. */
public interface CallSubscriber {
}
