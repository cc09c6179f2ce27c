/*
 * Title row in the catalog list with view type 6; it carries a subtitle as well as text.
 */
package shop.catalog;

public final class TitleItem implements TypedItem {


    public final int getType() {
        return type;
    }

    public String text;
    public String subtitle;
    public int position;
    public boolean selected;
    public final int type = 6;
}
