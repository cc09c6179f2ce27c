/*
 * Callback that SessionManager runs when newly saved user info changes the user's role.
 */
package account;

public interface RoleChangeListener {
    void onRoleChanged();
}
