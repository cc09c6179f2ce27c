package app.dialog;

import android.view.View;

import com.galtavik.happy.module.api.ApiHelper;

import account.deleteui.DeleteAccountFragment;
import account.deleteui.SignOutCallback;

/**
 * Click listeners of the account screens; the id picks the action.
 * 11: the logout button of DeleteAccountFragment: push is disabled, an anchor goes offline, the
 * chat connection is closed, then SignOutCallback clears the session and opens sign-in (the same
 * chain the manager chat's sign-out uses).
 * 9: the close button of MiPrizeActivity closes the screen.
 * 10: the close button of PrimeDialogFragment dismisses the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public DialogDismissListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 11: {
                DeleteAccountFragment fragment = (DeleteAccountFragment) owner;
                fragment.showLoading();
                ApiHelper.disablePush(null, new AnchorLogoutCallback(null, new SignOutCallback(fragment)));
                return;
            }
            case 9:
                ((android.app.Activity) owner).finish();
                return;
            case 10:
                ((androidx.fragment.app.DialogFragment) owner).dismiss();
                return;
            default:
                break;
        }
    }
}
