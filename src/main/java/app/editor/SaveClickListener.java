/*
 * Forwards a tap to the fragment's onExitRequested; the tapped view is not read.
 */
package app.editor;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final UserProfileEditFragment fragment;

    public SaveClickListener(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onExitRequested();
    }
}
