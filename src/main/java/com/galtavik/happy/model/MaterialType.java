/*
 * Two material kinds, each tagged with a fixed int, plus a reverse lookup from that int back to
 * the constant.
 */
package com.galtavik.happy.model;

import android.util.SparseArray;

public enum MaterialType {
    STICKER(0),
    EMOJI(1);

    /**
     * Declared before the static block so the map exists when the block fills it. The constants
     * are created earlier, but their constructor never touches the map.
     */
    private static SparseArray<MaterialType> map = new SparseArray<>();

    static {
        MaterialType[] values = values();
        for (MaterialType e : values) {
            map.put(e.getValue(), e);
        }
    }

    private final int value;

    MaterialType(int value) {
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String). valueOf(1) gives EMOJI, and any unmapped number,
     * such as 2, gives null.
     */
    public static MaterialType valueOf(int value) {
        return map.get(value);
    }

    public int getValue() {
        return value;
    }
}
