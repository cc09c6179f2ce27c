/*
 * Metadata for paid media: load progress, whether payment is needed, and the price.
 */
package app.message;

import app.chat.message.MessageMetadata;

public final class ChatMessage3 extends MessageMetadata {

    public boolean loaded = false;
    public int progress = 0;
    public boolean needPay;
    public int payPrice;

}
