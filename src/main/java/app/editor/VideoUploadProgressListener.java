/*
 * Reports video upload progress to the fragment as a value from 0 to 99, skipping reports whose
 * total is zero or negative.
 */
package app.editor;

import upload.ProgressListener;

public final class VideoUploadProgressListener implements ProgressListener {
    public final UserProfileEditFragment fragment;

    public VideoUploadProgressListener(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploadProgress(long current, long total) {
        if (total <= 0L) {
            return;
        }
        // Multiplying before dividing keeps the long math from truncating to zero; for example, 1
        // of 3 gives 33, not 0.
        int i = (int) (current * 99L / total);
        fragment.updateProgress(i);
    }
}
