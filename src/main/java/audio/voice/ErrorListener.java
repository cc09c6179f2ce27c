/*
 * Turns a MediaPlayer error into onError on the player's current listener, then releases the
 * player.
 */
package audio.voice;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioPlayer owner;

    public ErrorListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int j) {
        if (owner.listener != null) {
            owner.listener.onError();
        }
        owner.release();
        // Returning false reports the error as not handled here.
        return false;
    }
}
