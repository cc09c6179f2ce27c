package session;

/** The settings a session client is made with. */
public final class SessionConfig {
}
