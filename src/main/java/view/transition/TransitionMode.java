/*
 * Lists five transition modes as plain enum constants with no fields or behavior.
 */
package view.transition;

public enum TransitionMode {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
