/*
 * A token holding a fixed-width bit value in the chain of encoding nodes. write appends the low
 * bitCount bits of value, and toString prints them as zero-padded binary.
 */
package codec.bitstream;

import app.util.bits.BitArray;

public final class BitsNode extends EncodingNode {

    public final short value;
    public final short bitCount;

    public BitsNode(EncodingNode parent, int value, int bits) {
        super(parent);
        this.value = (short) value;
        this.bitCount = (short) bits;
    }

    @Override
    public void write(BitArray encoded, byte[] source) {
        encoded.appendBits(value, bitCount);
    }

    @Override
    public String toString() {
        // Setting a bit above the field keeps leading zeros, and substring(1) then removes that
        // bit. For example, value 5 with 4 bits gives 16 | 5 = 10101, shown as <0101>; 0 bits
        // gives <>.
        int maxValue = 1 << bitCount;
        int mask = maxValue - 1;
        int bits = maxValue | (value & mask);
        String str = Integer.toBinaryString(bits);
        return '<' + str.substring(1) + '>';
    }
}
