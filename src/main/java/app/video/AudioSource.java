package app.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * The recording's audio encoder: AAC, mono 44.1 kHz, fed raw 16-bit samples (stamped as they
 * are queued) by whatever records the sound.
 */
public final class AudioSource extends RecordListener {

    public AudioSource(MediaOutput output) {
        super(output);
    }

    @Override
    public void prepare() {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        Thread thread = new Thread(new FrameWorker());
        thread.setName("AudioEncode");
        thread.start();
    }

    @Override
    public void finish() {
        int index = codec.dequeueInputBuffer(-1);
        if (index >= 0) {
            codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
    }

    /** The input's stamps stand. */
    @Override
    public void applyPresentationTime(MediaCodec.BufferInfo info) {
    }
}
