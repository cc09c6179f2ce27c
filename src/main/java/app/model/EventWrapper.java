/*
 * Holds a titled link, with an optional description and an attached Message, and can check that
 * the title and url are present.
 */
package app.model;

import co.weldania.core.dao.Message;

public final class EventWrapper {
    public final String title;
    public final String url;
    public String description;
    public Message message;

    public EventWrapper(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public boolean isValid() {
        // Returns false when either title or url is null or empty, so both must be non-empty.
        return !(title == null || title.isEmpty() || url == null || url.isEmpty());
    }

    /**
     * The mask argument is ignored, and description is left null as in the two-argument
     * constructor.
     */
    public EventWrapper(String title, String url, int mask) {
        this.title = title;
        this.url = url;
        description = null;
    }
}
