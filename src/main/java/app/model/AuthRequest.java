package app.model;

/**
 * Public mutable holder; every field stays null until a caller sets it.
 */
public final class AuthRequest {
    public LoginType loginType;
    public String token;
    public String userId;
    public String email;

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
