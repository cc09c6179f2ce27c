/*
 * A chat list item pairing an original text with its translation and language; translated stays
 * false until set.
 */
package app.message;

import app.chat.message.MessageItem;

public final class TranslationMessage extends MessageItem {

    public String originalText = null;
    public String translatedText = null;
    public boolean translated = false;
    public String language = null;

}
