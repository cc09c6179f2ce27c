package animator;

/**
 * Runs a StateListAnimator for a view on platforms without one. The state-animator views keep a
 * field of this type that nothing sets (their compat setters drop the animator), so it has no
 * members.
 */
public final class StateListAnimatorDelegate {
}
