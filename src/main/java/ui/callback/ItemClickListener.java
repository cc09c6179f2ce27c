/*
 * Callback for a clicked item, passing a single untyped extra value.
 */
package ui.callback;

/**
 * 点击事件回调接口
 */

public interface ItemClickListener {

    void onItemClick(Object extra);
}
