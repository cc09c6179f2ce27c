/*
 * Serves as the base of an entry's state: subclasses report which of the two entries exist and
 * supply them. mode, cachePath and giftId are plain fields that subclasses or callers set.
 */
package presenter;

import app.activity.ChatEntry;
import app.activity.MainEntry;

/**
 * The state behind an activity entry (the floating icon an activity shows on home and in chat), as
 * the server's activity config gives it: its main entry (the home icon and the pages it opens) and
 * its chat entry (the icon and tip shown in chat and calls). A concrete state (app.activity.EntryHost)
 * builds both from the response.
 */
public abstract class EntryState {

    /** 0: the entry's banner first, then its page; 1: the result page. */
    public int mode;
    /** A downloaded file of this entry, removed with its other cached files. */
    public String cachePath;
    /** The gift this activity is about, if any. */
    public String giftId;

    public abstract ChatEntry getChatEntry();

    public abstract MainEntry getMainEntry();

    public abstract boolean hasMainEntry();

    public abstract boolean hasChatEntry();

    /** Whether the config holds an entry to show. */
    public boolean isValid() {
        // False only when both entries are missing, so a config with just a chat entry still
        // counts as valid.
        return hasMainEntry() || hasChatEntry();
    }

    /** The chat entry's icon and tip. */
    public abstract EntryData getData();
}
