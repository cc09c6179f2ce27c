package codec.bitstream;

/**
 * Immutable. Each add method returns a new state whose node extends this state's chain.
 */
public final class EncodingState {

    public static final EncodingState INITIAL = new EncodingState(EncodingNode.EMPTY_NODE, 0, 0, 0);

    public final EncodingNode node;
    public final int type;
    public final int bytes;    //counts bytes in current literal run
    public final int bits;

    public EncodingState(EncodingNode ind, int s, int bytes, int bits) {
        this.node = ind;
        this.type = s;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * @return a new EncodingState representing this one plus a literal byte
     */
    public EncodingState addLiteral(int position) {
        BitsNode tempNode;
        int newBits = bits;
        EncodingNode temp = node;
        int resultState = type;
        // Adding a literal never leaves the state at 2 or 4.
        if (resultState == 4 || resultState == 2) {
            // states 2 and 4 have to switch to state 0 first
            int ndx = EncodingTables.transitionCosts[resultState][0];
            // A transition cell packs the bit count in its high 16 bits and the code in its low 16
            // bits.
            final int cost = (ndx >> 16);
            resultState = 0;
            ndx &= 0xFFFF;
            tempNode = new BitsNode(temp, ndx, cost);
            temp = tempNode;
            newBits += cost;
        }

        int lenBitsCnt;
        // These costs follow the headers ByteRunNode writes. The 1st and 32nd byte each add 5+5
        // header bits. At 63 bytes the two 10-bit headers become one of 5+16 bits, so 9 instead of
        // 8.
        if (bytes == 0 || bytes == 31) {
            // the byte needs a new run header: escape and length field
            lenBitsCnt = 18;
        } else if (bytes == 62) {
            // the run header grows by one bit
            lenBitsCnt = 9;
        } else {
            lenBitsCnt = 8;
        }

        EncodingState nextState = new EncodingState(temp, resultState, bytes + 1, newBits + lenBitsCnt);
        // The run is cut at 2078 bytes, so the next literal opens a fresh run and header.
        if (nextState.bytes == 2078) {
            // flushRun expects the end position one past the last byte, hence the pre-increment of
            // this byte's position.
            nextState = nextState.flushRun(++position); //reset literal counter
        }
        return nextState;
    }

    /** Closes the current byte run into a ByteRunNode. */
    public EncodingState flushRun(int position) {
        if (bytes == 0) {
            return this; // no nodes to flush
        }
        EncodingNode tempNode = node;
        // Position is exclusive: position 10 with 4 bytes gives offset 6, covering bytes 6 to 9.
        tempNode = new ByteRunNode(tempNode, position - bytes, bytes);
        // Bits are not changed, since every byte was already costed in addLiteral.
        return new EncodingState(tempNode, type, 0, this.bits);
    }

    /**
     * @return true if this state, switched to the other state's type, costs no more bits than the other one
     */
    public boolean canReach(EncodingState other) {
        // Only the bit count from the high half of the cell matters here.
        int cost = EncodingTables.transitionCosts[type][other.type] >> 16;
        int newCost = bits + cost;

        // An open run in the other state that this state cannot continue as is (none open, or a
        // longer one) adds 10 bits.
        if (other.bytes > 0 && (bytes == 0 || bytes > other.bytes)) { // run split
            newCost += 1 + 9;
        }
        // A tie counts as reachable.
        return newCost <= other.bits;
    }

    /**
     * @return a new EncodingState representing this one plus some bits
     */
    public EncodingState addBits(int ns, int n1) {
        final int cntBits;  //length of the value token
        BitsNode fn;        //first token node
        int fnCost;         //cost of first token node
        int fs;             //new compression state
        int ndx;            //initial value for transition cost cell

        fs = ns;
        // In state 2 the value token is 4 bits, in every other state 5.
        cntBits = (fs == 2) ? 4 : 5;
        int newBits = bits;
        EncodingNode fromNode = node;
        int prevState = type;
        // The transition code is written and paid for only when the state actually changes.
        if (ns != prevState) {
            //switching to a new state; first store it
            ndx = EncodingTables.transitionCosts[prevState][ns];
            fnCost = (ndx >> 16);
            ndx &= 0xFFFF;
            fn = new BitsNode(fromNode, ndx, fnCost);
            fromNode = fn;
            newBits += fnCost;
        }
        fn = new BitsNode(fromNode, n1, cntBits);

        // Bytes drops to 0 and no ByteRunNode is added, so an open run has to be flushed before
        // this call.
        EncodingState ent = new EncodingState(fn, fs, 0, newBits + cntBits);
        return ent;
    }

    /**
     * Stays in the current state. Writes codes[type][stateNumber] in 4 or 5 bits, then n2 in 5
     * bits.
     */
    public EncodingState addDistance(int stateNumber, int n2) {
        BitsNode fn;        //first token node
        BitsNode sn;        //second token node
        int fs;             //new compression state
        final int val;      //node value from the code table
        final int cntBits;  //length of the first token

        fs = type;
        cntBits = (fs == 2) ? 4 : 5;
        val = EncodingTables.codes[fs][stateNumber];

        fn = new BitsNode(node, val, cntBits);
        sn = new BitsNode(fn, n2, 5);

        EncodingState ent = new EncodingState(sn, fs, 0, bits + cntBits + 5);
        return ent;
    }

    @Override
    public String toString() {
        // Type indexes stateNames, so it must be a valid row of that table.
        return String.format("%s bits=%d bytes=%d", EncodingTables.stateNames[type], bits, bytes);
    }
}
