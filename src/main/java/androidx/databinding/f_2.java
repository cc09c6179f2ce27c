/*
 * Static helpers with no state: c concatenates text and a value, and f puts four path-to-id
 * entries into the given map.
 */
package androidx.databinding;

import java.util.HashMap;

/**
 * The app's shared helpers for its binder mapper (DataBinderMapperImpl): the message of a bad
 * layout tag, and the layout-path table filled four entries a call.
 */
public final class f_2 {
    private f_2() {
    }

    /** The text followed by the value, as one string. */
    public static String c(String text, Object value) {
        return text + value;
    }

    /** Puts the four layout paths with their layout ids into the table. */
    public static void f(int id1, HashMap<String, Integer> map, String path1, int id2, String path2,
            int id3, String path3, int id4, String path4) {
        // HashMap.put replaces existing entries, so a path repeated among the four keeps the id
        // given last.
        map.put(path1, id1);
        map.put(path2, id2);
        map.put(path3, id3);
        map.put(path4, id4);
    }
}
