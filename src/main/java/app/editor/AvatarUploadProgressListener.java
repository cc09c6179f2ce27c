package app.editor;

import upload.ProgressListener;

public final class AvatarUploadProgressListener implements ProgressListener {
    public final UserEditFragment fragment;

    public AvatarUploadProgressListener(UserEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploadProgress(long progress, long total) {
        if (total > 0) {
            // Scaled to 0..99 so the upload never shows 100 before the server answers; 50 of 100
            // bytes gives 49.
            int curProgress = (int) (progress * 99L / total);
            fragment.updateProgress(curProgress);
        }
    }
}
