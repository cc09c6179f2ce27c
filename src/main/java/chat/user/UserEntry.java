/*
 * Holds a ChatUserState with a display name and detail text, all in final fields.
 */
package chat.user;

public final class UserEntry {
    public final ChatUserState userState;
    public final String displayName;
    public final String detail;

    public UserEntry(ChatUserState userState, String displayName, String detail) {
        this.userState = userState;
        this.displayName = displayName;
        this.detail = detail;
    }
}
