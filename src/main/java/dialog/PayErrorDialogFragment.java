/*
 * Builds a plain alert dialog from the pay error title and message strings with one OK button;
 * with a null listener, OK only dismisses the dialog.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galtavik.happy.R;

/** Shown after repeated Google Play failures: says what to try, closed with OK. */
public final class PayErrorDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pay_error_title)
                .setMessage(R.string.pay_error_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
