/*
 * Two static helpers: a wraps one string pair in a new Bundle, and b concatenates two strings.
 */
package androidx.mediarouter.media;

import android.os.Bundle;

/** Small helpers of the app that R8 put in this package. */
public final class j0_2 {
    private j0_2() {
    }

    /** A bundle holding value under key (an analytics event's one parameter). */
    public static Bundle a(String key, String value) {
        // A fresh bundle on each call, so the caller owns it.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The two strings joined. */
    public static String b(String first, String second) {
        return first + second;
    }
}
