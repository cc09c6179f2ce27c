package standin.api;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Part of the API stand-in: the anchors' public videos, which the server's video store would hold
 * (not had): a placeholder video, one second of one frame in one colour, 16x16, as an MP4 file
 * (ISO base media) with one H.264 Baseline track; the frame is one macroblock of raw samples (I_PCM),
 * so any H.264 decoder shows the colour.
 */
final class PlaceholderVideo {

    private PlaceholderVideo() {
    }

    /** The MP4 file of a frame in the colour y, cb, cr. */
    static byte[] mp4(int y, int cb, int cr) {
        byte[] sps = nal(0x67, new Bits().u(66, 8).u(0xC0, 8).u(10, 8).ue(0).ue(0).ue(2).ue(0).u(0, 1)
                .ue(0).ue(0).u(1, 1).u(1, 1).u(0, 1).u(0, 1).trailing()); // Baseline, level 1, 1x1 macroblocks
        byte[] pps = nal(0x68, new Bits().ue(0).ue(0).u(0, 1).u(0, 1).ue(0).ue(0).ue(0).u(0, 1).u(0, 2)
                .se(0).se(0).se(0).u(0, 1).u(0, 1).u(0, 1).trailing());
        Bits slice = new Bits().ue(0).ue(7).ue(0).u(0, 4).ue(0).u(0, 1).u(0, 1).se(0) // an IDR I slice
                .ue(25).align(); // its macroblock: I_PCM, the samples follow byte aligned
        for (int i = 0; i < 384; i++) {
            slice.u(i < 256 ? y : i < 320 ? cb : cr, 8);
        }
        byte[] frame = nal(0x65, slice.u(1, 1).align());
        byte[] sample = ByteBuffer.allocate(4 + frame.length).putInt(frame.length).put(frame).array();

        byte[] ftyp = box("ftyp", ascii("isom"), ints(512), ascii("isomiso2avc1mp41"));
        byte[] avcC = box("avcC", new byte[] {1, 66, (byte) 0xC0, 10, (byte) 0xFF, (byte) 0xE1}, shorts(sps.length), sps,
                new byte[] {1}, shorts(pps.length), pps);
        byte[] avc1 = box("avc1", new byte[6], shorts(1), new byte[16], shorts(16, 16), ints(0x480000, 0x480000, 0),
                shorts(1), new byte[32], shorts(24, -1), avcC);
        byte[] moov = null;
        for (int pass = 0, offset = 0; pass < 2; pass++, offset = ftyp.length + moov.length + 8) {
            byte[] stbl = box("stbl", full("stsd", 0, ints(1), avc1), full("stts", 0, ints(1, 1, 1000)),
                    full("stsc", 0, ints(1, 1, 1, 1)), full("stsz", 0, ints(0, 1, sample.length)), full("stco", 0, ints(1, offset)));
            byte[] minf = box("minf", full("vmhd", 1, new byte[8]), box("dinf", full("dref", 0, ints(1), full("url ", 1))), stbl);
            byte[] mdia = box("mdia", full("mdhd", 0, ints(0, 0, 1000, 1000), shorts(0x55C4, 0)),
                    full("hdlr", 0, ints(0), ascii("vide"), new byte[12], ascii("Video\0")), minf);
            byte[] tkhd = full("tkhd", 3, ints(0, 0, 1, 0, 1000, 0, 0, 0, 0), matrix(), ints(16 << 16, 16 << 16));
            byte[] mvhd = full("mvhd", 0, ints(0, 0, 1000, 1000, 0x10000), shorts(0x100, 0), new byte[8], matrix(), new byte[24], ints(2));
            moov = box("moov", mvhd, box("trak", tkhd, mdia));
        }
        return concat(ftyp, moov, box("mdat", sample));
    }

    /** A NAL unit of this header byte, its payload kept from reading as a start code (0 0 3). */
    private static byte[] nal(int header, Bits payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        int zeros = 0;
        for (byte b : payload.out.toByteArray()) {
            if (zeros == 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** An H.264 bit writer: fixed-width and Exp-Golomb numbers, most significant bit first. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int current;
        int count;

        Bits u(int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int bits = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(0, bits - 1).u(value + 1, bits);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        Bits align() {
            return count == 0 ? this : u(0, 8 - count);
        }

        Bits trailing() {
            return u(1, 1).align();
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return ByteBuffer.allocate(8 + body.length).putInt(8 + body.length).put(ascii(type)).put(body).array();
    }

    /** A full box: version 0 and these flags before its fields. */
    private static byte[] full(String type, int flags, byte[]... parts) {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = ints(flags);
        System.arraycopy(parts, 0, all, 1, parts.length);
        return box(type, all);
    }

    private static byte[] matrix() {
        return ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length);
        for (int value : values) {
            buffer.putShort((short) value);
        }
        return buffer.array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
