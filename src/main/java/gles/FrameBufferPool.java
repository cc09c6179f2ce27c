/*
 * Caches one FrameBuffer per width and height in a singleton map; buffers are never evicted.
 */
package gles;

import java.util.HashMap;

/** Frame buffers kept by size and handed out again, so a pass of a given size allocates once. */
public final class FrameBufferPool {
    private static final FrameBufferPool INSTANCE = new FrameBufferPool();

    private final HashMap<Long, FrameBuffer> buffers = new HashMap<>();

    public static FrameBufferPool getInstance() {
        return INSTANCE;
    }

    /** The pooled buffer of this size, made on first use. Call on the GL thread. */
    public synchronized FrameBuffer obtain(int width, int height) {
        // Width fills the high 32 bits and height the low 32; the mask stops a negative height's
        // sign bits from overwriting the width. 720x1280 gives (720 << 32) | 1280.
        long key = ((long) width << 32) | (height & 0xffffffffL);
        FrameBuffer buffer = buffers.get(key);
        // A released buffer (id 0) is replaced, not handed out.
        if (buffer == null || buffer.frameBufferId == 0) {
            buffer = new FrameBuffer(width, height);
            buffers.put(key, buffer);
        }
        return buffer;
    }
}
