package app.video;

import android.media.MediaCodec;

/**
 * An audio encoder of the recording as the stage before it sees it: its codec, its channel count
 * and what it is fed (MODE_PCM: raw 16-bit samples at 44.1 kHz).
 */
public class Muxer {
    public static final int MODE_PCM = 2;

    public MediaCodec codec;
    public int channelCount = 1;
    public int mode = MODE_PCM;
}
