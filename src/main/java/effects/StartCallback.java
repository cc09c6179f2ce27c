/*
 * onReady hands over the loaded effect as a Startable; onUnavailable carries no reason.
 */
package effects;

import task.Startable;

/**
 * The outcome of loading a prop's effect: ready to start, or not playable (missing or undecodable
 * file).
 */
public interface StartCallback {
    void onReady(Startable view);

    void onUnavailable();
}
