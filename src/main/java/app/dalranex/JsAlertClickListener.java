/*
 * Closes a JavaScript alert's dialog after confirming the alert's JsResult.
 */
package app.dalranex;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsAlertClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Confirming first releases the waiting page even if dismissing the dialog then throws.
        result.confirm();
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // 忽略关闭对话框时的异常
        }
    }
}
