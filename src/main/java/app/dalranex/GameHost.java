/*
 * Callbacks a JavaScript bridge makes on its hosting screen: read or push account data, open
 * billing, and launch a game.
 */
package app.dalranex;

public interface GameHost {
    AccountInfo getAccountInfo();
    void injectAccountInfo();
    void showBillingPage();
    void startGame(String name, String title, boolean needPortrait , String token);
}
