/*
 * Plain mutable holder for an anchor's name, jid, presence and status message.
 */
package app.model;

public final class AnchorInfo {
    public String name;
    public String jid;
    public AnchorStatus presence;
    public String statusMessage;
}
