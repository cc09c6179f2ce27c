/*
 * Adds the chat entry's icon URL and tip text to an entry state, and answers getData with itself.
 * getInfo copies the main entry's fields into a fresh EntryInfo.
 */
package presenter;

import app.activity.MainEntry;

/**
 * An entry state with its chat entry (url: the icon, text: the tip) and its main entry's pages.
 */
public abstract class EntryData extends EntryState {

    public String url;
    public String text;

    @Override
    public EntryData getData() {
        return this;
    }

    /** The main entry's icons and pages; all empty without a main entry. */
    public EntryInfo getInfo() {
        // A new EntryInfo is built on each call, so changing it never reaches the entry.
        EntryInfo info = new EntryInfo();
        if (hasMainEntry()) {
            MainEntry entry = getMainEntry();
            // The field names do not match their sources: bannerName takes activityPageUrl,
            // bannerTag takes activityPageTitle, and pageUrl takes the entry's image. Readers must
            // go by this mapping.
            info.bannerUrl = entry.icon;
            info.bannerName = entry.activityPageUrl;
            info.bannerTag = entry.activityPageTitle;
            info.pageUrl = entry.image;
            info.resultUrl = entry.resultPageUrl;
        }
        return info;
    }

    /** The main entry: the icons it shows and the pages it opens. */
    public static final class EntryInfo {
        /** The icon shown before the activity page was opened, and the page it opens with its title. */
        public String bannerUrl;
        public String bannerName;
        public String bannerTag;
        /** The icon shown afterwards, and the result page. */
        public String pageUrl;
        public String resultUrl;
    }
}
