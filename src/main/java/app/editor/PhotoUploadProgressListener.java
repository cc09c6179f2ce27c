/*
 * Turns raw upload byte counts into a percentage for the fragment's progress display.
 */
package app.editor;

import upload.ProgressListener;

public final class PhotoUploadProgressListener implements ProgressListener {
    public final UserEditFragment fragment;

    public PhotoUploadProgressListener(UserEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploadProgress(long current, long total) {
        if (total <= 0L) {
            return;
        }
        // The count is scaled to 99, so current equal to total gives 99, never 100; for example,
        // 150 of 200 gives 74. A total of zero or less returns early, which avoids a division by
        // zero.
        int i = (int) (current * 99L / total);
        fragment.updateProgress(i);
    }
}
