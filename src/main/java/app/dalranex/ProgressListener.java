/*
 * Receives page-load progress from GameChromeClient: a View visibility constant and a percentage
 * from 0 to 99.
 */
package app.dalranex;

public interface ProgressListener {
    void setProgressVisibility(int visibility);
    void setProgress(int progress);
}
