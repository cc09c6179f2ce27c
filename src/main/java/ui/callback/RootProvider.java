/*
 * Supplies a summary string and a root string to its caller.
 */
package ui.callback;

/**
 * 提供root的接口
 */

public interface RootProvider {
    String getSummary();

    String getRoot();
}
