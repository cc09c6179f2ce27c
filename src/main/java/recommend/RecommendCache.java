/*
 * Gson maps the JSON keys lastRequestTime, dialogShowCount and status onto these fields by their
 * annotations, so renaming a Java field leaves the stored JSON unchanged.
 */
package recommend;

import com.google.gson.annotations.SerializedName;

/**
 * The friend recommendation record kept as JSON under "friend_recommend_info" (RecommendPrefs'
 * keys), as the recommendation request stamps it: updateTime is when the last request went out.
 */
public final class RecommendCache {
    @SerializedName("lastRequestTime")
    public long updateTime;
    @SerializedName("dialogShowCount")
    public int dialogShowCount;
    @SerializedName("status")
    public int status;
}
