package presenter;

/**
 * An entry state with its chat entry (url: the icon, text: the tip) and its main entry's pages.
 */
public abstract class EntryData extends EntryState {

    public String url;
    public String text;

    public abstract EntryInfo getInfo();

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
