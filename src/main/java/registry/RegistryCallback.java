/*
 * Runs when an entry's animation has loaded. It checks that the activity is still alive, toasts
 * the message text, and puts the main entry's presenter into the home binding's container. Errors
 * are ignored.
 */
package registry;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galtavik.happy.module.home.NewHomeActivity;

import app.databinding.ContainerBindingBase;
import model.types.EntryType;
import presenter.BasePresenter;
import presenter.EntryManager;

/**
 * An "a5" manager message's entry animation: once the entry's icon is loaded, the message's text is
 * shown and the main entry is put on the home screen if it is not there yet.
 */
public final class RegistryCallback implements BasePresenter.LoadCallback {

    public final RegistryEntry entry;
    public final NewHomeActivity activity;
    public final String content;

    public RegistryCallback(RegistryEntry entry, NewHomeActivity activity, String content) {
        this.entry = entry;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onLoaded(Object result) {
        // Once the activity is finishing or destroyed, no toast is shown and no views are added;
        // the result is dropped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(activity, content, Toast.LENGTH_LONG).show();
        }
        // The cast requires entry to be an EntryManager; anything else throws a
        // ClassCastException.
        BasePresenter presenter = ((EntryManager) entry).getEntry(EntryType.ENTRY_TYPE_MAIN);
        // The presenter is shown only if it exists, has content with no load pending, is not
        // already on screen, and the binding exists. This keeps a second result from showing it
        // twice.
        if (presenter != null && presenter.canShow() && !presenter.isShowing && activity.binding != null) {
            ViewGroup parent = (ViewGroup) ((ContainerBindingBase) activity.binding).d;
            // The same view is passed as both parent and container.
            presenter.show(parent, parent, null);
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
