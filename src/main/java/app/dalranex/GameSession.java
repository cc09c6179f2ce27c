/*
 * Mutable state for the current lobby game: its name, lobby and icon URLs, and the account data
 * filled in when a game starts.
 */
package app.dalranex;

public final class GameSession {
    public String name;
    public String lobbyUrl;
    public String iconUrl;
    public AccountInfo accountInfo;
}
