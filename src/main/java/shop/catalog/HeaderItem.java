/*
 * Header row in the catalog list, told apart from other rows by view type 4.
 */
package shop.catalog;

public final class HeaderItem implements TypedItem {


    public int getType() {
        return type;
    }

    public String text;
    public int position;
    public boolean selected;
    public final int type = 4;

}
