/*
 * Holds a key, tag and display name for a user.
 */
package app.model;

public final class UserInfo {
    public String key;
    public String tag;
    public String displayName;

    public UserInfo() {
    }

    public UserInfo(String key, String name) {
        // The key is lowercased, so a null key throws NullPointerException; tag starts empty.
        this.key = key.toLowerCase();
        tag = "";
        this.displayName = name;
    }
}
