/*
 * Holds region data in static lists shared across the app. j scans q for a country line and
 * returns its name, m and n build the voice animation frame arrays, and run is an empty Action.
 */
package androidx.appcompat.app;

import com.galtavik.happy.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;

/**
 * The app's region list (q: every "KEY|Name" line of regioncode_en.txt, a country keyed by its code, a sub-region by
 * its country code and names (IN_Maharashtra_Mumbai), loaded at start-up by
 * RegionCodeLoader; p: the countries among them, cached by the country picker), a country's name
 * by its code, the voice messages' playing frames, and a call-status report's completion (nothing
 * more to do).
 */
public final class g0_2 implements Action {

    public static List q;
    public static ArrayList p;

    /** The name of the country with this code, or the code itself when the list has none. */
    public static String j(String code) {
        if (code == null) {
            return "";
        }
        if (q != null) {
            for (Object line : q) {
                String info = (String) line;
                // Only lines with the code directly before the bar match, so sub-region lines
                // keyed with underscores are skipped; "in" matches "IN|India" and yields "India".
                if (info.startsWith(code.toUpperCase() + "|")) {
                    return info.substring(code.length() + 1);
                }
            }
        }
        // Returned as passed, not upper-cased, when the list is not loaded or has no such line.
        return code;
    }

    /** The received voice message's playing frames. */
    public static int[] m() {
        // A new array on each call, so a caller may change it without affecting others.
        return new int[]{R.drawable.receiver_voice_anim_1, R.drawable.receiver_voice_anim_2, R.drawable.receiver_voice_anim_3};
    }

    /** The sent voice message's playing frames. */
    public static int[] n() {
        return new int[]{R.drawable.send_voice_anim_1, R.drawable.send_voice_anim_2, R.drawable.send_voice_anim_3};
    }

    @Override
    public void run() {
    }
}
