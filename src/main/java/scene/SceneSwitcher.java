package scene;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.transition.TransitionManager;

import java.util.ArrayList;

/**
 * Runs scene changes on androidx.transition: a root is pending from the change's set-up until its
 * next draw (or until it leaves the window), and a second change asked for meanwhile is dropped by
 * the caller.
 */
public final class SceneSwitcher {
    public static final DefaultSceneAnimation defaultAnimation = new DefaultSceneAnimation();
    public static final ArrayList<ViewGroup> pendingRoots = new ArrayList<>();

    /** Takes the root's views as they are now; the change made next is animated from them. */
    public static void sceneChangeSetup(ViewGroup sceneRoot, SceneAnimation animation) {
        if (animation.duration >= 0) {
            animation.transition.setDuration(animation.duration);
        }
        TransitionManager.beginDelayedTransition(sceneRoot, animation.transition);
    }

    /** Ends the root's pending state at its next draw, or when it leaves the window first. */
    public static final class SwitchListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        public final ViewGroup sceneRoot;
        public final SceneAnimation animation;

        public SwitchListener(ViewGroup sceneRoot, SceneAnimation animation) {
            this.sceneRoot = sceneRoot;
            this.animation = animation;
        }

        private void release() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            pendingRoots.remove(sceneRoot);
        }

        @Override
        public boolean onPreDraw() {
            release();
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            release();
        }
    }
}
