package scene;

/** The view tag under which a root keeps the scene it shows (androidx.transition's own). */
public final class SceneIds {
    public static final int transition_current_scene = androidx.transition.R.id.transition_current_scene;
}
