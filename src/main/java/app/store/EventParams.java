/*
 * Collects event parameters in a mutable Builder and copies them into an Android Bundle under
 * fixed string keys. The Builder's fields are public and set directly. sourceType and sid start as
 * empty strings and the other fields start as null, so any key left unset is stored with a null
 * value.
 */
package app.store;

import android.os.Bundle;

public final class EventParams {

    public static final class Builder {
        public String targetJid;
        public String source;
        public String sourceType = "";
        public String storyId;
        public String root;
        public String step;
        public String activityName;
        public String sid = "";

        public final EventParams build() {
            return new EventParams(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final Bundle bundle = new Bundle();

    /**
     * The values are copied once, here; reassigning builder fields afterwards does not change this
     * bundle.
     */
    public EventParams(Builder builder) {
        this.bundle.putString("source", builder.source);
        this.bundle.putString("targetJid", builder.targetJid);
        this.bundle.putString("story_id", builder.storyId);
        this.bundle.putString("step", builder.step);
        this.bundle.putString("root", builder.root);
        this.bundle.putString("source_type", builder.sourceType);
        this.bundle.putString("activityName", builder.activityName);
        this.bundle.putString("sid", builder.sid);
    }
}
