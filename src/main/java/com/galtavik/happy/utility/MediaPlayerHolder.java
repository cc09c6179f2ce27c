/*
 * Holds one MediaPlayer, the Uri it plays, and a single listener object for completion, error,
 * buffering and prepared events. release stops a playing player and detaches all four callbacks.
 * It then clears the fields and passes the old player through ReleaseFunction as a map step to
 * ApiExecutor.subscribe, with BooleanConsumer receiving the result. onPrepared starts the player
 * held in the field rather than the one passed in, and does nothing once release has cleared it.
 */
package com.galtavik.happy.utility;

import android.media.MediaPlayer;
import android.net.Uri;

import ui.gift.ApiExecutor;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class MediaPlayerHolder {
    public static MediaPlayerHolder instance;

    public final PlayerListener listener;
    public Uri uri;
    public MediaPlayer player;

    public MediaPlayerHolder() {
        this.listener = new PlayerListener();
    }

    public final void release() {
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.stop();
            }
            // Callbacks are detached before release, so no event from a player being torn down
            // reaches PlayerListener.
            this.player.setOnCompletionListener(null);
            this.player.setOnErrorListener(null);
            this.player.setOnBufferingUpdateListener(null);
            this.player.setOnPreparedListener(null);
            // The field is cleared before the asynchronous release, so later calls here see no
            // player and never touch the one being released.
            final MediaPlayer player = this.player;
            this.player = null;

            // The player is released off the calling path.
            final Observable mediaPlayerObservable = Observable.just(player);
            ApiExecutor.subscribe(new ObservableMap<>(mediaPlayerObservable, new ReleaseFunction()), new BooleanConsumer());
        }
        // uri is cleared even when there was no player to release.
        this.uri = null;
    }

    public final class PlayerListener implements
            MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnPreparedListener {

        @Override
        public final void onCompletion(final MediaPlayer mediaPlayer) {
            final Uri uri = MediaPlayerHolder.this.uri;
        }

        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            final Uri uri = MediaPlayerHolder.this.uri;
            // Returning true tells MediaPlayer the error was handled, so it does not go on to call
            // the completion callback.
            return true;
        }

        @Override
        public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        }

        @Override
        public final void onPrepared(MediaPlayer mp) {
            @SuppressWarnings("unused") final Uri uri = MediaPlayerHolder.this.uri;
            if (MediaPlayerHolder.this.player != null) {
                MediaPlayerHolder.this.player.start();
            }
        }
    }
}
