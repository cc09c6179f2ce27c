/*
 * Lets a view group give, through one getter, the group that manages reveals for its children.
 */
package reveal;

/**
 * A parent that a circular reveal runs in (RevealFrameLayout, around the connecting screen's
 * revealView). Android's ViewAnimationUtils draws the reveal itself, so the group is its own
 * reveal manager.
 */
public interface RevealViewGroup {

    RevealViewGroup getViewRevealManager();
}
