/*
 * Single callback a reply panel calls once it has been hidden.
 */
package chat.reply;

/**
 * What a story's reply panel reports to: the panel was hidden, and a chosen reply was added to the
 * chat (app.chat.ReplyHost.Callback).
 */
public interface ReplyCallback {
    void onPanelHidden();
}
