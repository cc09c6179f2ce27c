/*
 * Reports whether it is active and can be switched to active.
 */
package app.listeners;

public interface ToggleListener {

    boolean isActive();

    void activate();
}
