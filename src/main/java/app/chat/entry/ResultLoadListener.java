/*
 * Takes the presenter's load result for the main entry. A success goes to a fresh
 * MainEntryCallback built from the same presenter, container, activity, address and parent, so all
 * showing logic lives there. A failure only clears the presenter's showing flag.
 */
package app.chat.entry;

import android.app.Activity;
import android.view.ViewGroup;

import listeners.ResultViewCallback;
import presenter.BasePresenter;

/**
 * The main entry's first showing: once its banner icon is loaded the entry shows it as the home
 * icon, whose click opens the activity page; a failed load lets the entry be shown again.
 */
public final class ResultLoadListener implements BasePresenter.LoadCallback {

    public final ResultPagePresenter presenter;
    public final ViewGroup container;
    public final Activity activity;
    public final String url;
    public final ViewGroup parent;
    public final ResultViewCallback callback;

    public ResultLoadListener(ResultPagePresenter presenter, ViewGroup container, Activity activity, String url,
                              ViewGroup parent, ResultViewCallback callback) {
        this.presenter = presenter;
        this.container = container;
        this.activity = activity;
        this.url = url;
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onLoaded(Object result) {
        new MainEntryCallback(presenter, container, activity, url, parent).onLoaded(result);
    }

    @Override
    public void onError(Throwable error) {
        // Clearing isShowing is all the error handling does: nothing is shown, and the error
        // itself is dropped, so a later attempt can start again.
        presenter.isShowing = false;
    }
}
