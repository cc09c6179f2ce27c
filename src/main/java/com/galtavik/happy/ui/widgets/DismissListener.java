/*
 * Callback with a single dismiss action for closable UI pieces.
 */
package com.galtavik.happy.ui.widgets;

public interface DismissListener {
    void dismiss();
}
