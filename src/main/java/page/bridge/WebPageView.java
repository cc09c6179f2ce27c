/*
 * Declares what a page host must answer for its page's bridge: the loading indicator, messages,
 * two error states, the title and the load timer.
 */
package page.bridge;

/**
 * Implemented by a page host (ActivityPageActivity); JsBridgeHandler calls these when page
 * JavaScript asks for them. They may come off the main thread.
 */
public interface WebPageView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showPageError();

    void showLoadFailure();

    void setPageTitle(String title);

    void stopLoadTimer();
}
