package task;

import playback.StartableListener;

/**
 * An effect that is loaded and ready: it plays once when started and tells its listener when the
 * play-through ends.
 */
public interface Startable {
    void setCallback(StartableListener listener);

    void start();
}
