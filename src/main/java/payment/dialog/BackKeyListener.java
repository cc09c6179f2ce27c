/*
 * Dialog key listener that consumes the back key, so a dialog using it cannot be closed with that
 * key; OrderFailedDialog installs it with type 0.
 */
package payment.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 拦截返回键
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final int type;

    public BackKeyListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Every type gives the same answer: true, meaning handled, only for KEYCODE_BACK, on both
        // its down and up events.
        switch (type) {
            case 0:
                return keyCode == KeyEvent.KEYCODE_BACK;
            case 1:
                return keyCode == KeyEvent.KEYCODE_BACK;
            case 2:
                return keyCode == KeyEvent.KEYCODE_BACK;
            default:
                return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }
}
