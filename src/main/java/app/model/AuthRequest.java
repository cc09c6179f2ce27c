package app.model;

/**
 * Public mutable holder; every field stays null until a caller sets it.
 */
public final class AuthRequest {
    public LoginType loginType;
    public String token;
    public String userId;
    public String email;
    /** How the chat server is signed in to: the jid's local part and domain, and the password. */
    public LoginType type;
    public String username;
    public String domain;
    public String password;

    public enum LoginType {
        Username,
        Facebook,
        Twitter,
        Google,
        Anonymous,
        Register,
        Custom
    }
}
