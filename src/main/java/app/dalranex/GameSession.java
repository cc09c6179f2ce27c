package app.dalranex;

public final class GameSession {
    public String name;
    public String label;
    public String iconUrl;
    public AccountInfo accountInfo;
}
