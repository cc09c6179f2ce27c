/*
 * Builds a labelled paid-user entry from strings, turning the duration and count into numbers and
 * the flag into a boolean, with zero or false wherever parsing fails.
 */
package app.model;

import android.text.TextUtils;

public final class PaidUser {
    public final String label;
    public long duration;
    public int count;
    public boolean enabled;

    public PaidUser(String k, String d, String c, String e) {
        label = k;
        duration = 0L;
        enabled = false;
        count = 0;
        try {
            // Any parse failure, including null or non-numeric text, leaves duration at 0; for
            // example "30" gives 30L and "abc" gives 0L.
            duration = Long.valueOf(d);
        } catch (Exception e1) {
            duration = 0L;
        }
        try {
            // A failing count parse is swallowed and count stays 0.
            count = Integer.valueOf(c);
        } catch (Exception e2) {
        }
        // Only the exact string "1" enables the entry; null, "0" or "true" all give false.
        enabled = TextUtils.equals(e, "1");
    }

    /**
     * Label-only form with zero duration, zero count and disabled.
     */
    public PaidUser(String str) {
        this.duration = 0;
        this.count = 0;
        this.enabled = false;
        this.label = str;
    }
}
