package app.common;

/**
 * Lifecycle callbacks for a start, finish or error sequence.
 */
public interface StatusListener{

    void onStart();

    void onFinish();

    void onError();

    // The call screen's host hears when the call connects, starts and finishes.
    void onCallConnecting();

    void onCallStarted();

    void onCallFinished();
}
