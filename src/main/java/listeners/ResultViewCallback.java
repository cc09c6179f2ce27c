package listeners;

import app.listeners.ViewCallback;

/**
 * The view callback the result-page entry (ResultPagePresenter) is shown with.
 */
public interface ResultViewCallback extends ViewCallback {
}
