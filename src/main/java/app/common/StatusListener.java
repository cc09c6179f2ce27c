package app.common;

/**
 * Lifecycle callbacks for a start, finish or error sequence.
 */
public interface StatusListener{

    void onStart();

    void onFinish();

    void onError();
}
