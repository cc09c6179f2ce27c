/*
 * Drives the game activity's progress bar from WebView load progress, acting as the
 * ProgressListener handed to GameChromeClient.
 */
package app.dalranex;

import com.galtavik.happy.module.game.MiGameActivity;

public final class GameProgressListener implements ProgressListener {
    public final MiGameActivity activity;

    public GameProgressListener(MiGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        // A null binding turns the update into a no-op instead of a NullPointerException; the same
        // guard is in setProgress.
        if (null == activity.binding)
            return;
        activity.binding.progressBar.setVisibility(visibility);
    }

    @Override
    public void setProgress(int progress) {
        if (null == activity.binding)
            return;
        activity.binding.progressBar.setProgress(progress);
    }
}
