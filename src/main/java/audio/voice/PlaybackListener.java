/*
 * Callbacks AudioPlayer sends when playback starts, completes or fails.
 */
package audio.voice;

public interface PlaybackListener {
    void onStart();

    void onCompletion();

    void onError();
}
