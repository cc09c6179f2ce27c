/*
 * Registers a Robolectric shadow AAC encoder whose buffers hold 4096 bytes and that copies each
 * input straight to output. Each queued input therefore shows up as one output buffer, carrying
 * its size, time and flags. WriterSink is given a Muxer holding the started codec, and drain reads
 * back everything the codec has produced.
 */
package audio.output;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaCodec;
import android.media.MediaFormat;

import app.video.MediaFrame;
import app.video.Muxer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WriterSinkTest {

    /**
     * Recorded PCM goes to the audio encoder in pieces no larger than its input buffers, each
     * stamped by the bytes recorded before it (16-bit samples at 44.1 kHz), and the end of the
     * recording is an empty buffer flagged end of stream.
     */
    @Test
    public void splitsPcmAcrossInputBuffersStampedByBytesBefore() throws Exception {
        // 4096-byte input and output buffers, with output equal to input, so the drained sizes are
        // the sizes WriterSink queued.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), null, null,
                MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        Muxer muxer = new Muxer();
        muxer.codec = codec;
        // The expected timestamps assume one channel, matching the mono format configured above.
        muxer.channelCount = 1;
        WriterSink sink = new WriterSink(muxer);

        List<long[]> queued = new ArrayList<>();
        // 10000 bytes split into 4096, 4096 and 1808. The third piece starts after 8192 bytes,
        // that is 8192/88200 s or 92879.8 us, cut to 92879, so times are truncated.
        sink.write(pcm(10000, 0));
        drain(codec, queued);
        // The end of the recording is a zero-size frame carrying only the end-of-stream flag.
        sink.write(pcm(0, MediaCodec.BUFFER_FLAG_END_OF_STREAM));
        drain(codec, queued);

        assertEquals(4, queued.size());
        // 4096 bytes of mono 16-bit PCM are 46439 us; 10000 bytes end at 113378 us.
        long[][] expected = {{4096, 0}, {4096, 46439}, {1808, 92879}, {0, 113378}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("size " + i, expected[i][0], queued.get(i)[0]);
            assertEquals("time " + i, expected[i][1], queued.get(i)[1]);
        }
        assertEquals(MediaCodec.BUFFER_FLAG_END_OF_STREAM, queued.get(3)[2] & MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    private static MediaFrame pcm(int size, int flags) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, size, 0, flags);
        // A zero-size frame carries no buffer at all.
        return new MediaFrame(size > 0 ? ByteBuffer.allocate(size) : null, info);
    }

    private static void drain(MediaCodec codec, List<long[]> out) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index;
        // Stops at INFO_TRY_AGAIN_LATER; negative indices such as format changes are skipped, and
        // only real buffers are recorded.
        while ((index = codec.dequeueOutputBuffer(info, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index >= 0) {
                out.add(new long[]{info.size, info.presentationTimeUs, info.flags});
                // Releasing each output buffer hands it back so the codec can go on producing
                // output.
                codec.releaseOutputBuffer(index, false);
            }
        }
    }
}
