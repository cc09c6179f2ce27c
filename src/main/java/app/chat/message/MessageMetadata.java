/*
 * Message item extended with four free-form extra strings and local and remote paths for media and
 * thumbnails.
 */
package app.chat.message;

public class MessageMetadata extends MessageItem {
    public String extra1 = null;
    public String extra2 = null;
    public String extra3 = null;
    public String extra4 = null;
    public String resourcesPath;
    public String thumbnailResourcesPath;
    public String mediaUrl;
    public String thumbnailUrl;

}
