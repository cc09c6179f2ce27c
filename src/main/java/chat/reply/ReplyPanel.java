/*
 * Lets a caller hide a story's reply panel through one method.
 */
package chat.reply;

/**
 * A story's two-answer reply panel, hidden once an answer is tapped.
 */
public interface ReplyPanel {
    void hidePanel();
}
