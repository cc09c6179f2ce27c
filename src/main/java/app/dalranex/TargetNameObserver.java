/*
 * Pushes each non-null string from the observed LiveData into the game screen header as its target
 * name; null values are ignored.
 */
package app.dalranex;

import androidx.lifecycle.Observer;

import com.galtavik.happy.module.game.MiGameActivity;

public final class TargetNameObserver implements Observer<String> {
    public final MiGameActivity activity;

    public TargetNameObserver(MiGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        if (null != s) {
            // Unlike the progress listener, this does not null-check the binding, so the binding
            // must exist while this observer is active.
            activity.binding.headerView.setTargetName(s);
        }
    }
}
