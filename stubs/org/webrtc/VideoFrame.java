package org.webrtc;

import android.graphics.Matrix;

/** Stand-in for WebRTC's video frame: a buffer, its rotation and its time stamp. */
public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();
    }

    public interface TextureBuffer extends Buffer {
        enum Type { OES, RGB }

        Type getType();

        int getTextureId();

        Matrix getTransformMatrix();
    }

    /** A texture frame as a camera without GL hands it on: texture 0, identity transform. */
    static TextureBuffer blankTexture(final int width, final int height) {
        return new TextureBuffer() {
            @Override
            public Type getType() {
                return Type.OES;
            }

            @Override
            public int getTextureId() {
                return 0;
            }

            @Override
            public Matrix getTransformMatrix() {
                return new Matrix();
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    /**
     * No checks here: WebRTC's constructor rejects a null buffer or a rotation that isn't a
     * multiple of 90.
     */
    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }
}
