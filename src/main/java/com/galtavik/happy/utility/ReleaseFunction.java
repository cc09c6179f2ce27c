/*
 * Releases the MediaPlayer it receives and returns TRUE; MediaPlayerHolder.release uses it as its
 * map step.
 */
package com.galtavik.happy.utility;

import android.media.MediaPlayer;

import io.reactivex.functions.Function;
public final class ReleaseFunction implements Function<MediaPlayer, Boolean> {
    @Override
    public final Boolean apply(MediaPlayer mediaPlayer) throws Exception {
        mediaPlayer.release();
        return Boolean.TRUE;
    }
}
