/*
 * Growable bit sequence packed 32 bits per int, bit i living in word i/32 at position i%32 counted
 * from the least significant end. Appends grow storage through ensureCapacity, and getBit reads by
 * the same layout.
 */
package app.util.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
  public int[] bits;
  public int size;

  public BitArray() {
    size = 0;
    bits = new int[1];
  }

  public BitArray(int[] bs, int length) {
    this.bits = bs;
    this.size = length;
  }

  public final void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      // E.g. with size 33 this sets bit 1 of bits[1].
      bits[size / 32] |= 1 << (size & 0x1F);
    }
    ++size;
  }

  public final void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      // Appends the most significant bit first, e.g. value 5 with numBits 3 appends 1, 0, 1.
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return new BitArray(bits.clone(), size);
  }

  public final void ensureCapacity(int size) {
    // Capacity in bits is bits.length times 32; new storage rounds up, so a request for 33 bits
    // gives 2 words.
    if (size > bits.length << 5) {
      int[] newBits = new int[((size + 31) / 32)];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      this.bits = newBits;
    }
  }

  public final boolean getBit(int i) {
    return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) o;
    // Compares whole arrays, so arrays with the same bits but different capacity are not equal.
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space precedes every group of 8 bits, e.g. 10 set bits print as " XXXXXXXX XX".
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
