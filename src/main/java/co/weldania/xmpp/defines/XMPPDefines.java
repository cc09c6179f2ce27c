/*
 * Names shared by the code that builds the extras extension of chat messages, such as
 * XMPPThreadHandler.send.
 */
package co.weldania.xmpp.defines;

/**
 * Names in the app's chat messages: a message stanza carries its kind and its fields as children of
 * one extension, {@code <extras xmlns="vshow:message"><type>0</type>...</extras>}.
 */
public final class XMPPDefines {
    public static final String Extras = "extras";
    public static final String MessageNamespace = "vshow:message";
    public static final String Type = "type";
}
