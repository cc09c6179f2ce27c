/*
 * Serves as the error consumer for the VCard request and as an upload progress listener. Any error
 * hides loading and closes the editor. Progress is scaled to 0–99 as in the other listeners.
 */
package app.editor;

import io.reactivex.functions.Consumer;
import upload.ProgressListener;

public final class VideoUploadErrorHandler implements Consumer, ProgressListener {
    public final UserProfileEditFragment fragment;

    public VideoUploadErrorHandler(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        UserProfileEditFragment fragment = this.fragment;
        fragment.hideLoading();
        fragment.closeEditor();
    }

    @Override
    public void onUploadProgress(long j, long j2) {
        if (j2 <= 0) {
            return;
        }
        // A total of zero or less is ignored. For example, 30 of 60 gives 49, because 2970 / 60
        // truncates.
        fragment.updateProgress((int) ((j * 99) / j2));
    }
}
