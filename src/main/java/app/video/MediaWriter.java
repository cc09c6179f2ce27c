package app.video;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;

/**
 * Records the microphone while a recording runs: 16-bit mono PCM at 44.1 kHz, handed to the sink
 * frame by frame; stopping sends an empty frame flagged end of stream.
 */
public final class MediaWriter extends Thread {
    public final FrameSink sink;
    public volatile boolean running = true;

    public MediaWriter(FrameSink sink) {
        super("MediaWriter");
        this.sink = sink;
    }

    @Override
    public void run() {
        int size = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 4096));
        record.startRecording();
        byte[] bytes = new byte[4096];
        while (running) {
            int read = record.read(bytes, 0, bytes.length);
            if (read > 0) {
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                info.set(0, read, 0, 0);
                sink.write(new MediaFrame(ByteBuffer.wrap(bytes, 0, read).slice(), info));
            }
        }
        record.stop();
        record.release();
        MediaCodec.BufferInfo end = new MediaCodec.BufferInfo();
        end.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        sink.write(new MediaFrame(null, end));
    }
}
