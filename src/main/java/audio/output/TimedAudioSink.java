/*
 * Base sink that keeps the playback clock for timed audio output; -1 in any time field means
 * unset, and write does nothing here.
 */
package audio.output;

import logging.Logger2;
import app.video.FrameSink;
import app.video.MediaFrame;

/**
 * @noinspection EmptyMethod
 */
public class TimedAudioSink implements FrameSink {

    public final Logger2 logger = new Logger2(getClass().getSimpleName());

    public long pausedAtUs;
    public long startTimeUs;

    /**
     * 首帧的PTS (微秒)，-1 表示尚未开始
     */
    public long basePtsUs;

    public TimedAudioSink() {
        basePtsUs = -1L;
        pausedAtUs = -1L;
        startTimeUs = -1L;
    }

    @Override
    public void write(MediaFrame info) {

    }

    public final synchronized void resume() {
        if (pausedAtUs == -1) {
            return;
        }

        if (startTimeUs != -1) {
            // Shifts the start time by the paused span so later frames are not played early. For
            // example, a pause at 10,000,000 µs resumed at 12,000,000 µs adds 2,000,000 µs.
            startTimeUs += (System.nanoTime() / 1000 - pausedAtUs);
        }
        pausedAtUs = -1;
        notifyAll();
    }
}
