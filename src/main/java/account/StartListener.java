/*
 * Callback for session start; SessionManager puts its startupAction in startListeners as one.
 */
package account;

public interface StartListener {
    void onStart();
}
