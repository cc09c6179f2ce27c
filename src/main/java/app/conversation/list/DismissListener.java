/*
 * Re-enables the anchor row when the delete popup closes, reversing the disable done in
 * showDeletePopup.
 */
package app.conversation.list;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final View anchorView;

    public DismissListener(View view) {
        anchorView = view;
    }

    @Override
    public final void onDismiss() {
        anchorView.setEnabled(true);
    }
}
