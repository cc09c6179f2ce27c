/*
 * Forwards page-load progress and its visibility to a BannerBinding's progress bar; GameWebPage
 * gives it to its chrome client. Each call does nothing if it was built with a null binding.
 */
package app.chat.entry;

import app.databinding.BannerBinding;
import app.dalranex.ProgressListener;

public final class ProgressViewBinder implements ProgressListener {
    public final BannerBinding binding;

    public ProgressViewBinder(BannerBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        if (binding == null) return;
        binding.progressBar.setVisibility(visibility);
    }

    @Override
    public final void setProgress(int progress) {
        if (binding == null) return;
        binding.progressBar.setProgress(progress);
    }
}
