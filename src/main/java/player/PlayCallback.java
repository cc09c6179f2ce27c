/*
 * Adapts PlaybackListener: the final onCompletion forwards to the abstract onComplete, so
 * subclasses implement onComplete and cannot override onCompletion.
 */
package player;

import audio.voice.PlaybackListener;

/**
 * A voice row's playback callback as AudioPlayer reports it: its completion arrives as onComplete.
 */
public abstract class PlayCallback implements PlaybackListener {

    public abstract void onComplete();

    @Override
    public final void onCompletion() {
        onComplete();
    }
}
