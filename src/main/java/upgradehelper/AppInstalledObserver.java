/*
 * Redraws the migrate dialog's views each time the install-state value changes. The activity is
 * held only for its strings and appName, and the binding for the views it toggles.
 */
package upgradehelper;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.MigrateDialogBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.upgrade.MiMigrateDialogActivity;

/**
 * The migrate dialog's steps as the new app's install state changes: before it is there the
 * install step shows; once it is, the install step is done and the open step shows.
 */
public final class AppInstalledObserver implements Observer<Boolean> {
    public final MiMigrateDialogActivity activity;
    public final MigrateDialogBinding binding;

    public AppInstalledObserver(MiMigrateDialogActivity activity, MigrateDialogBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onChanged(Boolean installed) {
        // A null value counts as not installed, the same as false.
        boolean done = Boolean.TRUE.equals(installed);
        // The secondary bar stays hidden in both states.
        binding.secondaryBar.setVisibility(View.GONE);
        // Once the app is installed, the content area is disabled so the install step can't be
        // used again.
        binding.contentLayout.setEnabled(!done);
        binding.footerLayout.setVisibility(done ? View.VISIBLE : View.GONE);
        // Before install the subtitle is cleared to no text; after install it is the installed
        // string formatted with the activity's appName.
        binding.subtitleView.setText(done ? activity.getString(R.string.migrate_installed, activity.appName) : null);
    }
}
