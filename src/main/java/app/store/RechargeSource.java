/*
 * Enumerates recharge entry points, each tied to an integer code from 1 to 3, and maps codes back
 * to constants through a SparseArray that the static initializer fills once.
 */
package app.store;

import android.util.SparseArray;

public enum RechargeSource {

    COINS_STORE(1),
    SUBSCRIBE(2),
    FIRST_RECHARGE(3);

    private static SparseArray<RechargeSource> map = new SparseArray<>();

    static {
        for (RechargeSource tripStatus : RechargeSource.values()) {
            map.put(tripStatus.getValue(), tripStatus);
        }
    }

    private final int value;

    RechargeSource(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code that has no constant, such as 0 or 4.
     */
    public static RechargeSource fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
