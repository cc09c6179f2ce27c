package scene;

/** The animation a scene change gets when its caller names none. */
public class DefaultSceneAnimation extends BasicSceneAnimation {
}
