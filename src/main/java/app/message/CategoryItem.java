/*
 * A chat list item for a keyed category with title, icon, resource id and text.
 */
package app.message;

import app.chat.message.MessageItem;

public final class CategoryItem extends MessageItem {

    public String key;
    public String title;
    public String iconUrl;
    public String resourceId;
    public String text;

}
