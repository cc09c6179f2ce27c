package com.galtavik.happy.utility;

import android.media.MediaPlayer;

import xg.h_2;

public final class ReleaseFunction implements h_2<MediaPlayer, Boolean> {
    @Override
    public final Boolean apply(MediaPlayer mediaPlayer) throws Exception {
        // Runs on whatever scheduler the subscription uses, not on the caller's thread.
        mediaPlayer.release();
        return Boolean.TRUE;
    }
}
