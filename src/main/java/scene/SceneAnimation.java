package scene;

import android.view.ViewGroup;

import androidx.transition.Transition;

/**
 * The animation of one scene change: an androidx.transition Transition, run for duration
 * milliseconds on the root it is set to.
 */
public class SceneAnimation {
    public final Transition transition;
    public long duration = -1;
    public ViewGroup sceneRoot;
    /** Whether views that leave the root may be taken out of it while the change runs. */
    public boolean canRemoveViews;

    public SceneAnimation(Transition transition) {
        this.transition = transition;
    }

    public final void setSceneRoot(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    public final void allowViewRemoval() {
        canRemoveViews = true;
    }

    /** A copy for one change, so the shared animation keeps no root. */
    @Override
    public SceneAnimation clone() {
        SceneAnimation copy = new SceneAnimation(transition.clone());
        copy.duration = duration;
        copy.canRemoveViews = canRemoveViews;
        return copy;
    }
}
