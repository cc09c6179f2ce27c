/*
 * Forwards page-load progress and its visibility from a chrome client to the progress bar of a
 * WebPageBinding. The binding must be non-null, because neither method checks it.
 */
package app.chat.entry;

import app.databinding.WebPageBinding;
import app.dalranex.ProgressListener;

public final class ProgressBarBinder implements ProgressListener {
    public final WebPageBinding binding;

    public ProgressBarBinder(WebPageBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        binding.progressBar.setVisibility(visibility);
    }

    @Override
    public final void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }
}
