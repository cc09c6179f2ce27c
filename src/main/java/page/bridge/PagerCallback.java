/*
 * Targets for navigation and status calls that JsBridgeHandler relays from page JavaScript.
 */
package page.bridge;

public interface PagerCallback {
    void onClose();

    void onEventDetails(String id);

    void onLoadError();

    void onJumpMain();

    void onPersonDetail(String userNum);

    void onOnlineUsers();

    void onEventLogged();
}
