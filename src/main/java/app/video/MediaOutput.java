package app.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * The MP4 file a recording writes: each encoder (a RecordListener) adds its track; the muxer
 * starts once every encoder has its track and stops when the last one has finished.
 */
public final class MediaOutput {

    /** The screen the recording belongs to. */
    public interface MediaOutputCallback {
    }

    public final String path;
    public final MediaOutputCallback callback;
    public final HashSet<RecordListener> listeners = new HashSet<>();
    public MediaMuxer muxer;
    public int tracks;
    public int finished;
    public boolean started;

    public MediaOutput(String path, MediaOutputCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    /** Adds an encoder's track; the muxer starts when all encoders have one. */
    public synchronized int addTrack(MediaFormat format) {
        try {
            if (muxer == null) {
                muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int track = muxer.addTrack(format);
        if (++tracks == listeners.size()) {
            muxer.start();
            started = true;
            notifyAll();
        }
        return track;
    }

    /** Writes an encoded sample, waiting until the muxer has started. */
    public synchronized void writeSample(int track, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        while (!started) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
        muxer.writeSampleData(track, buffer, info);
    }

    /** An encoder reached its end; the file is closed after the last one. */
    public synchronized void trackFinished() {
        if (++finished == listeners.size() && muxer != null) {
            if (started) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
            started = false;
        }
    }
}
