/*
 * Page events passed to the host; since they arrive off the main thread, implementations that
 * touch views must post to it.
 */
package jsbridge;

/**
 * Implemented by a web page host in the app (the home banner and the activity web entry); the
 * page's JS bridge (page.bridge.JsBridgeHandler) calls these when page JavaScript asks for them,
 * off the main thread.
 */
public interface JsBridgeCallback {
    void onReady();

    void onClose();

    void onEmpty();

    void onRefresh();

    void onNavigate(String url);

    void onBack();

    void onAlert(String message);
}
