/*
 * Adds a manager message's fields to a MessageItem. All of them are public, mutable and unset
 * until filled; popup defaults to false.
 */
package model;

import app.chat.message.MessageItem;

/**
 * A message from the app's managers (message type 18): title, text, whether it pops up, and the
 * action its card offers ("a2" edit the profile, "a3" sign in again).
 */
public final class ManagerMessage extends MessageItem {

    public String text;
    public String title;
    public String action;
    public boolean popup;
    public String avatarUrl;

}
