/*
 * Supplies a layout resource id and binds a View to it.
 */
package app.listeners;

import android.view.View;

public interface ViewCallback {

    int getLayoutId();

    void bindView(View view);
}
