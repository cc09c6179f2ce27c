/*
 * Reports upload progress to UserProfileEditFragment as a whole percentage.
 */
package app.editor;

import upload.ProgressListener;

public final class AnchorUploadProgressListener implements ProgressListener {
    public final UserProfileEditFragment fragment;

    public AnchorUploadProgressListener(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploadProgress(long progress, long total) {
        if (total > 0) {
            // The scale is 99, not 100, so a full transfer reports 99; for example, 512 of 1024
            // gives 49. A total of zero is skipped so nothing divides by it.
            int curProgress = (int) (progress * 99L / total);
            fragment.updateProgress(curProgress);
        }
    }
}
