package presenter;

/**
 * The state behind an activity entry (the floating icon an activity shows on home and in chat), as
 * the server's activity config gives it. A concrete state (app.activity.EntryHost) fills the fields.
 */
public abstract class EntryState {

    /** 0: the entry's banner first, then its page; 1: the result page. */
    public int mode;
    /** A downloaded file of this entry, removed with its other cached files. */
    public String cachePath;
    /** The gift this activity is about, if any. */
    public String giftId;

    public abstract boolean isValid();

    /** The chat entry's icon and tip. */
    public abstract EntryData getData();
}
