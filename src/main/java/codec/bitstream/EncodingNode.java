/*
 * Base of a backward-linked chain of encoding tokens: each node points to its parent, EMPTY_NODE
 * is a zero-bit root, and subclasses write their own bits into a BitArray.
 */
package codec.bitstream;

import app.util.bits.BitArray;

public abstract class EncodingNode {

    public static final BitsNode EMPTY_NODE = new BitsNode(null, 0, 0); //empty root

    public final EncodingNode parent;

    public EncodingNode(EncodingNode parent) {
        this.parent = parent;
    }

    public abstract void write(BitArray encoded, byte[] source);
}
