package codec.bitstream;

import java.util.Comparator;

/**
 * Orders two EncodingStates by their bit cost.
 */
public final class CostComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        EncodingState s1 = (EncodingState) o1;
        EncodingState s2 = (EncodingState) o2;
        // Fewer bits sorts first. Equal costs compare as equal.
        return s1.bits - s2.bits;
    }
}
