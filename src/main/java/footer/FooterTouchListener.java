/*
 * One callback with no arguments; the touch event itself is not handed over.
 */
package footer;

/**
 * Told when the chat list is touched while the input footer's panel holds it (MessageChatRecycleView).
 */
public interface FooterTouchListener {
    void onOutsideTouch();
}
