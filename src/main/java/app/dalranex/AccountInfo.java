/*
 * Holds a game account's id, language, token and server, mapped to JSON keys by Gson, each
 * defaulting to an empty string instead of null.
 */
package app.dalranex;

import com.google.gson.annotations.SerializedName;

public final class AccountInfo {
    @SerializedName("id")
    public String accountId = "";

    @SerializedName("language")
    public String language = "";

    @SerializedName("token")
    public String token = "";

    @SerializedName("server")
    public String server = "";
}
