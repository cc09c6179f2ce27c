/*
 * Mirrors web page loading progress onto the progress bar of an ActivityPageActivity header. Both
 * calls do nothing while the activity has no binding, and they cast the binding to
 * AbstractHeaderBinding.
 */
package page.bridge;

import com.galtavik.happy.module.activities.pages.ActivityPageActivity;

import app.databinding.AbstractHeaderBinding;
import app.dalranex.ProgressListener;

public final class PageProgressListener implements ProgressListener {

    public final ActivityPageActivity activity;

    public PageProgressListener(ActivityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        if (activity.binding == null) {
            return;
        }

        ((AbstractHeaderBinding) activity.binding).progressBar.setVisibility(visibility);
    }

    @Override
    public final void setProgress(int progress) {
        if (activity.binding == null) {
            return;
        }

        ((AbstractHeaderBinding) activity.binding).progressBar.setProgress(progress);
    }
}
