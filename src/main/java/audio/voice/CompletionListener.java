/*
 * Ends a player's session when its MediaPlayer finishes playing, through finish, which notifies
 * and then releases.
 */
package audio.voice;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioPlayer owner;

    public CompletionListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        owner.finish();
    }
}
