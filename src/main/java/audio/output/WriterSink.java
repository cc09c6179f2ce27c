/*
 * Feeds raw PCM frames into the encoder held by the Muxer, splitting each frame across the codec's
 * input buffers. Every chunk is stamped with a timestamp derived from the count of bytes already
 * written. A frame flagged end of stream passes that flag on with its final chunk, or as one empty
 * end-of-stream buffer when it carries no data.
 */
package audio.output;

import android.media.MediaCodec;

import app.video.FrameSink;
import app.video.MediaFrame;
import app.video.Muxer;

import java.nio.ByteBuffer;

public final class WriterSink implements FrameSink {

    public final Muxer config;

    public long bytesWritten; // 已写入的字节数量

    public WriterSink(Muxer config) {
        this.bytesWritten = 0;
        this.config = config;
    }

    @Override
    public final void write(MediaFrame medial) {
        ByteBuffer buffer = medial.buffer;
        MediaCodec.BufferInfo info = medial.info;

        if ((buffer != null && info.size > 0) || ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)) {
            // 按 44100Hz、每个样本 2 字节换算时间戳 (微秒)
            final long presentationTimeUs = bytesWritten * 1000L * 1000L / (config.channelCount * 44100 * 2);
            final int size = info.size;
            // Counted after the timestamp is taken, so the timestamp marks the frame's first
            // sample. For stereo at 176,400 bytes per second, 88,200 bytes already written gives
            // 500,000 µs. The count grows even when the frame is not queued below.
            bytesWritten += size;
            final int offset = info.offset;

            final boolean isPCM = config.mode == 2;
            // Only mode 2 queues data; in any mode, a frame without data queues the end-of-stream
            // marker.
            if (isPCM || size <= 0) {
                ByteBuffer[] inputBuffers = config.codec.getInputBuffers();
                byte[] bytes = null;

                if (buffer != null) {
                    bytes = new byte[size];
                    buffer.position(offset);
                    buffer.get(bytes);
                }

                int pos = 0;
                while (true) {
                    // Waits up to 10,000 µs for a free input buffer and keeps retrying until an
                    // index is returned.
                    int inputBufferIndex = config.codec.dequeueInputBuffer(10000);
                    if (inputBufferIndex >= 0) {
                        if (buffer != null && size > 0) {
                            ByteBuffer dstBuf = inputBuffers[inputBufferIndex];

                            dstBuf.clear();
                            int bufferCapacity = dstBuf.capacity();
                            int remainingBytesToRead = size - pos;
                            if (remainingBytesToRead < bufferCapacity) {
                                bufferCapacity = remainingBytesToRead;
                            }
                            dstBuf.put(bytes, pos, bufferCapacity);

                            // Each chunk's timestamp is advanced by the bytes already copied from
                            // this frame, using the same rate as the frame timestamp.
                            final long presentationTimeInMicroSeconds = presentationTimeUs + pos * 1000L * 1000L / (config.channelCount * 44100 * 2);
                            config.codec.queueInputBuffer(inputBufferIndex, 0, bufferCapacity, presentationTimeInMicroSeconds,
                                    (pos + bufferCapacity >= size) ? (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) : 0);
                            pos += bufferCapacity;
                            if (pos >= size) {
                                break;
                            }
                        } else {
                            config.codec.queueInputBuffer(inputBufferIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            return;
                        }
                    }
                }
            }
        }
    }
}
