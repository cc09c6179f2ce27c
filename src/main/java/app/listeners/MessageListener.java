/*
 * View callback that also receives message text.
 */
package app.listeners;

public interface MessageListener extends ViewCallback {

    void onMessage(String text);
}
