/*
 * Gson form of the stored recommendation info; SerializedName fixes each JSON key independently of
 * field names.
 */
package obradex;

import com.google.gson.annotations.SerializedName;

public final class RecommendPrefs {

    @SerializedName("lastRequestTime")
    public long lastRequestTime = 0;

    @SerializedName("dialogShowCount")
    public int dialogShowCount = 0;

     @SerializedName("status")
    public int status = 0;

}
