/*
 * Offers a single no-argument callback, so a listener must itself know which effect it is
 * watching.
 */
package playback;

/**
 * Told when a started effect has played through.
 */
public interface StartableListener {
    void onFinished();
}
