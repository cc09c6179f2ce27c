/*
 * Plays decoded audio frames on an AudioTrack, paced by their presentation timestamps, using the
 * clock fields and pause handling it inherits from TimedAudioSink. Each write first blocks while a
 * pause time is recorded. It then sleeps until the frame's scheduled time and copies the frame's
 * bytes into the track.
 */
package audio.output;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.SystemClock;

import logging.Logger2;
import app.video.MediaFrame;

import java.nio.ByteBuffer;

public final class AudioPlayer extends TimedAudioSink {

    public final Logger2 logger2 = new Logger2(AudioPlayer.class.getSimpleName());

    public final boolean isEnabled = true;
    public AudioTrack audioTrack;

    public AudioPlayer() {

    }

    @Override
    public final void write(MediaFrame medial) {
        synchronized (this) {
            // 暂停中则等待 resume() 唤醒
            if (pausedAtUs > 0) {
                try {
                    // Blocks until resume() clears the pause time and calls notifyAll on this same
                    // object.
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // nano to micro
        long nowTimeUs = System.nanoTime() / 1000;
        MediaCodec.BufferInfo info = medial.info;
        long playTimeUs;
        // The first frame anchors the clock: its timestamp becomes the base and it plays at once.
        if (basePtsUs == -1L) {
            basePtsUs = info.presentationTimeUs;
            startTimeUs = nowTimeUs;
            playTimeUs = nowTimeUs;
        } else {
            // Example: base 1,000,000 µs, start 5,000,000 µs and a frame at 1,040,000 µs give a
            // play time of 5,040,000 µs; if the current time is 5,010,000 µs, the sleep below is
            // 30 ms.
            playTimeUs = startTimeUs + (info.presentationTimeUs - basePtsUs);
        }

        long sleepTimeMs = (playTimeUs - nowTimeUs) / 1000;
        if (sleepTimeMs > 0) {
            SystemClock.sleep(sleepTimeMs);
        }

        if (audioTrack == null) {
            logger2.a("mAudioTrack is null");
            return;
        }

        if (!isEnabled) {
            return;
        }

        ByteBuffer buffer = medial.buffer;
        MediaCodec.BufferInfo bufferInfo = medial.info;

        if (buffer != null && bufferInfo.size > 0) {
            // Copies exactly size bytes, starting at the frame's offset, into a fresh array for
            // AudioTrack.write.
            byte[] bytes = new byte[bufferInfo.size];
            buffer.position(bufferInfo.offset);
            buffer.get(bytes);

            try {
                audioTrack.write(bytes, 0, bufferInfo.size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
