/*
 * Loading row in the catalog list with view type 1; it also carries a timestamp.
 */
package shop.catalog;

public final class LoadingItem implements TypedItem {

    public final int getType() {
        return type;
    }

    public String text;
    public int position;
    public boolean selected;
    public long timestamp;
    public final int type = 1;
}
