/*
 * Encodes frames drawn onto an input Surface into AVC (H.264) video through MediaCodec. prepare
 * picks an encoder that accepts surface input, first by MIME type and then by codec name. It then
 * configures the encoder, creates the input surface, starts the codec and starts a worker thread.
 * recordTimestamp queues microsecond stamps, and applyPresentationTime takes them in order to set
 * each MediaCodec.BufferInfo's presentation time. Those two share the queue and the instance lock.
 * finish queues one last stamp and signals end of input.
 */
package app.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;

public final class VideoEncoder extends RecordListener {

    /**
     * prepare rounds these down to even values before it builds the format.
     */
    public int width;
    public int height;
    /**
     * Holds one entry per recordTimestamp call; applyPresentationTime consumes them first in,
     * first out.
     */
    public final LinkedBlockingQueue<Long> timestamps = new LinkedBlockingQueue<>();
    public final logging.Logger2 log = new logging.Logger2(VideoEncoder.class.getSimpleName());

    /**
     * Set from the configured codec in prepare; it stays null when no surface-capable encoder
     * exists.
     */
    public Surface inputSurface;

    public VideoEncoder(MediaOutput out, int width, int height) {
        super(out);
        this.width = width;
        this.height = height;
    }

    /**
     * Static, so all instances share them. tagSuccess is set when creation by type works,
     * nameSuccess when the by-name fallback works, and both appear in the creation error.
     */
    public static boolean tagSuccess = false;
    public static boolean nameSuccess = false;
    /**
     * Keeps the message from the by-type failure for the error thrown if every fallback fails too.
     */
    public String errorMessage = "";
    @Override
    public final void prepare() {
        // Scans every codec for an AVC encoder whose color formats include surface input, and
        // stops at the first match.
        boolean hasSupportColor = false;
        int N = MediaCodecList.getCodecCount();
        for (int i = 0; i < N; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (codecInfo.isEncoder()) {
                for (String s : codecInfo.getSupportedTypes()) {
                    if (s.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        int[] colors = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).colorFormats;
                        for (int c : colors) {
                            if (c == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                                hasSupportColor = true;
                                break;
                            }
                        }
                        if (hasSupportColor)
                            break;
                    }
                }
                if (hasSupportColor)
                    break;
            }
        }
        // With no such encoder, prepare returns with no codec, surface or worker thread.
        if (!hasSupportColor) {
            return;
        }

        // <editor-fold desc="Strip to even size.">
        if ((width & 0b01) == 0b01) {
            // Clearing the low bit rounds an odd size down, so 721 becomes 720.
            width &= 0xFFFFFFFE;
        }
        if ((height & 0b01) == 0b01) {
            height &= 0xFFFFFFFE;
        }
        // </editor-fold>

        // <editor-fold desc="Create codec by type">
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // The bitrate is 3.75 times the pixel count: 720 × 1280 gives 3,456,000.
        int bitrate = (int) (width * 3.75F * height);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // 15 frames per second, with a key frame every second.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            this.codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            this.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
            // Resetting the codec to null sends control into the by-name fallback below.
            this.codec = null;
        }
        // </editor-fold>
        if (this.codec == null) {
            // Fall back to creating the encoder by name from every codec that supports surface input.
            HashSet<String> codecs = new HashSet<>();
            // The HashSet drops duplicate names, but its iteration order is unspecified, so the
            // order in which candidates are tried can vary.
            for (int i = 0; i < N; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (codecInfo.isEncoder()) {
                    for (String s : codecInfo.getSupportedTypes()) {
                        if (s.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                            int[] colors = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).colorFormats;
                            for (int c : colors) {
                                if (c == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
                                    codecs.add(codecInfo.getName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // The first name that both creates and configures wins; failures are printed and the
            // next name is tried.
            for (String name : codecs) {
                try {
                    MediaCodec codec = MediaCodec.createByCodecName(name);
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    this.codec = codec;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.codec = null;
                }
            }
            if (this.codec != null) {
                nameSuccess = true;
            }
            // Every attempt failed, so the error lists both flags, the candidate names and the
            // by-type error message.
            if (this.codec == null) {
                StringBuilder errStr = new StringBuilder();
                errStr.append("Create video codec error.").append("\n");
                errStr.append("tagSuccess:").append(tagSuccess).append("\n");
                errStr.append("nameSuccess:").append(nameSuccess).append("\n");
                errStr.append("codec list: ");
                for (String name : codecs) {
                    errStr.append(name).append(", ");
                }
                errStr.append("\n").append("error:").append(errorMessage);
                throw new RuntimeException(errStr.toString());
            }
        } else {
            tagSuccess = true;
        }

        // MediaCodec requires createInputSurface to come after configure and before start.
        inputSurface = codec.createInputSurface();
        codec.start();

        Thread thread = new Thread(new FrameWorker());
        thread.setName("VideoEncode");
        thread.start();
    }

    @Override
    public final void finish() {
        // The final stamp is queued before end of input is signalled; exceptions from the codec
        // are printed and ignored.
        recordTimestamp();
        try {
            codec.signalEndOfInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 marks that no stamp has been recorded yet.
     */
    public long baseTimeUs = -1;
    public long lastNanoTime = -1;
    /**
     * The value given to the previous buffer; it is reused when the queue is empty.
     */
    public long lastPresentationUs = 0;

    // The timeline starts at zero and then advances by the real time elapsed between calls.
    public final synchronized void recordTimestamp() {
        // Microseconds from the monotonic clock. For example, calls at 5,000,000 and 5,033,000 µs
        // queue 0 and then 33,000.
        long nanotime = System.nanoTime() / 1000;
        long newTimelineStamp = baseTimeUs == -1 ? 0 : baseTimeUs + (nanotime - lastNanoTime);
        timestamps.offer(newTimelineStamp);
        baseTimeUs = newTimelineStamp;
        lastNanoTime = nanotime;
    }

    @Override
    public final synchronized void applyPresentationTime(MediaCodec.BufferInfo bufferInfo) {
        long value;
        // Stamps are used in recording order, and with none queued the last value repeats. For
        // example, a queue of [0, 33000] gives buffers 0 and 33000, and a third buffer gets 33000
        // again.
        if (timestamps.isEmpty()) {
            log.print("use last presentationTimeUs");
            value = lastPresentationUs;
        } else {
            value = timestamps.poll();
        }
        bufferInfo.presentationTimeUs = value;
        lastPresentationUs = value;
        // Once the queue drains, any thread waiting on this encoder's monitor is woken.
        if (timestamps.isEmpty()) {
            notifyAll();
        }
    }

}
