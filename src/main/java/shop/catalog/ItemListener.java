/*
 * Callback told which TypedItem in the catalog list has changed.
 */
package shop.catalog;

public interface ItemListener {
    void onItemChanged(TypedItem item);
}
