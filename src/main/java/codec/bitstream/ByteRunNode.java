/*
 * A token for a run of literal bytes copied from the source array, starting at offset. Each header
 * is the 5-bit escape 31 followed by a length. Runs over 62 bytes get one header with a 16-bit
 * length of cnt - 31. Shorter runs split their length into 5-bit parts around byte 31.
 */
package codec.bitstream;

import app.util.bits.BitArray;

public final class ByteRunNode extends EncodingNode {

    public final short offset;
    public final short length;

    public ByteRunNode(EncodingNode parent, int offset, int length) {
        super(parent);
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public void write(BitArray encoded, byte[] source) {
        for (int i = 0, cnt = length; i < cnt; i++) {
            // a length header before the first byte and, for runs of up to 62 bytes, again before byte 31
            if (i == 0 || (i == 31 && cnt <= 62)) {
                encoded.appendBits(31, 5);
                // For example, 40 bytes write 31 then 31 before byte 0 and 31 then 9 before byte
                // 31. 100 bytes write 31 then 69 in 16 bits once. 31 bytes get a single header.
                if (cnt > 62) {
                    encoded.appendBits(cnt - 31, 16);
                } else if (i == 0) {
                    encoded.appendBits(Math.min(cnt, 31), 5);
                } else {
                    encoded.appendBits(cnt - 31, 5);
                }
            }
            // Masking reads the short offset as unsigned, so offsets from 32768 to 65535 still
            // index correctly.
            encoded.appendBits(source[(offset & 0xFFFF) + i], 8);
        }
    }

    @Override
    public String toString() {
        // Shows the inclusive byte range, for example offset 10 with length 5 gives <10::14>.
        return '<' + String.valueOf(offset) + "::" + (offset + length - 1) + '>';
    }
}
