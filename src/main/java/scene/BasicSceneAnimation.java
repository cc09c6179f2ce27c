package scene;

import androidx.transition.AutoTransition;

/** Fades out what leaves, moves what stays and fades in what comes (AutoTransition). */
public class BasicSceneAnimation extends SceneAnimation {
    public BasicSceneAnimation() {
        super(new AutoTransition());
    }
}
