/*
 * Placeholder row in the catalog list; getType always returns 0.
 */
package shop.catalog;

public final class PlaceholderItem implements TypedItem {


    public final int getType() {
        return 0;
    }

    public String text;
    public int position;
    public boolean selected;
}
