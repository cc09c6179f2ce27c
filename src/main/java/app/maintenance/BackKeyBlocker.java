package app.maintenance;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Listener for the maintenance dialog; returning true consumes the key, so only KEYCODE_BACK (4)
 * is swallowed.
 */
public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    // Consumes the back key (KEYCODE_BACK) so the dialog cannot be dismissed with it.
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int ignored = MaintenanceDialog.defaultValue;
        // Other keys return false and keep their normal dispatch.
        return keyCode == 4;
    }
}
