package app.video;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One encoder of a recording (video or audio): it joins the output's listeners, makes its codec
 * when the recording starts, and its FrameWorker moves the encoded frames into the output's track.
 */
public abstract class RecordListener {
    public final MediaOutput output;
    public MediaCodec codec;
    public int trackIndex = -1;

    public RecordListener(MediaOutput output) {
        this.output = output;
        output.listeners.add(this);
    }

    public void onStart() {
        prepare();
    }

    /** Makes and starts the codec. */
    public abstract void prepare();

    /** Ends the input: the codec drains and the worker closes the track. */
    public abstract void finish();

    /** Stamps an encoded frame with its presentation time. */
    public abstract void applyPresentationTime(MediaCodec.BufferInfo info);

    /** Drains the codec into the output until the end of the stream. */
    public final class FrameWorker implements Runnable {
        @Override
        public void run() {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int index = codec.dequeueOutputBuffer(info, 10000);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    trackIndex = output.addTrack(codec.getOutputFormat());
                } else if (index >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (!config && info.size > 0 && buffer != null && trackIndex >= 0) {
                        applyPresentationTime(info);
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);
                        output.writeSample(trackIndex, buffer, info);
                    }
                    codec.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            codec.stop();
            codec.release();
            output.trackFinished();
        }
    }
}
