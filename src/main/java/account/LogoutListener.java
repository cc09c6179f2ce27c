/*
 * Callback that SessionManager.logout runs after user, main and account info have been cleared.
 */
package account;

public interface LogoutListener {
    void onLogout();
}
