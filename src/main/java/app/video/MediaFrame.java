package app.video;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/** One frame of media data between the recording's stages: its bytes and its buffer info. */
public final class MediaFrame {
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo info;

    public MediaFrame(ByteBuffer buffer, MediaCodec.BufferInfo info) {
        this.buffer = buffer;
        this.info = info;
    }
}
