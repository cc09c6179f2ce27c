/*
 * Immutable tag with a name, subtitle, link and integer value.
 */
package app.model;

public final class TagItem {
    public final String link;
    public final int value;
    public final String name;
    public final String subtitle;

    public TagItem(String k, String t, String v, String l) {
        name = k;
        subtitle = t;
        // Integer.valueOf throws NumberFormatException on a null or non-numeric v, so the
        // constructor fails instead of defaulting.
        value = Integer.valueOf(v);
        link = l;
    }
}
