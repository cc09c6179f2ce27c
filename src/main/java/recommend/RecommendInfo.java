/*
 * Carries the same three JSON keys as RecommendCache, so Gson can read one stored record into
 * either class. The annotations, not the short field names, decide the keys.
 */
package recommend;

import com.google.gson.annotations.SerializedName;

/**
 * What is kept (as JSON under "friend_recommend_info", under RecommendPrefs' keys) about the friend recommendations shown:
 * a is when the last one was shown (ms), b how many were shown, c its state (-3: turned off).
 */
public final class RecommendInfo {
    @SerializedName("lastRequestTime")
    public long a;
    @SerializedName("dialogShowCount")
    public int b;
    @SerializedName("status")
    public int c;
}
