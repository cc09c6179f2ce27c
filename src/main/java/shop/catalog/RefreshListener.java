/*
 * Item listener that can also be asked to reload through onRefresh.
 */
package shop.catalog;

public interface RefreshListener extends ItemListener {
    void onRefresh();
}
