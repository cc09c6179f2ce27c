/*
 * One OnClickListener class serves many buttons. The constructor pairs an owner object with an
 * action id, and onClick casts owner to the type that id expects and acts on it. Each caller must
 * pair the id with the matching owner type, because a mismatch fails only at click time, as a
 * ClassCastException.
 */
package app.dialog;

import android.view.View;

import account.deleteui.DeleteAccountFragment;
import account.deleteui.DeleteConfirmBridge;
import account.deleteui.DeleteConfirmDialog;
import app.chat.SendGiftUnlockDialog;

/**
 * Click listeners of the account screens; the id picks the action.
 * 11: the delete ("注销", named logoutButton) button of DeleteAccountFragment opens the deletion's
 * confirmation, DeleteConfirmDialog, whose yes applies the deletion; once applied, SignOutCallback
 * (the deletion report) clears the session and opens sign-in.
 * 9: the close button of MiPrizeActivity closes the screen.
 * 10: the close button of PrimeDialogFragment dismisses the dialog.
 * 3, 4: the action button of the payment result dialog and the primary button of the pending one
 * close the dialog (which closes its screen).
 * 5: quitting in FillUserInfoActivity's exit dialog closes the page.
 * 7: the send button of SendGiftUnlockDialog runs the unlock and closes the dialog.
 * 6: a tap on the chat guide's overlay (MessageContentFragment's hollowLayout) puts it away.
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
                // The confirm dialog gets a DeleteConfirmBridge built from this fragment as its
                // listener before it is shown, and it is shown through the child fragment manager
                // so the fragment, not the activity, owns it.
                DeleteAccountFragment fragment = (DeleteAccountFragment) owner;
                DeleteConfirmDialog dialog = new DeleteConfirmDialog();
                dialog.listener = new DeleteConfirmBridge(fragment);
                dialog.show(fragment.getChildFragmentManager(), "DeleteConfirmDialog");
                return;
            }
            case 9:
                ((android.app.Activity) owner).finish();
                return;
            case 10:
                ((androidx.fragment.app.DialogFragment) owner).dismiss();
                return;
            case 3:
            case 4:
                ((androidx.fragment.app.DialogFragment) owner).dismissAllowingStateLoss();
                return;
            case 5:
                ((android.app.Activity) owner).finish();
                return;
            case 7: {
                SendGiftUnlockDialog dialog = (SendGiftUnlockDialog) owner;
                // The unlock runs before the dismiss, so if confirmAction throws, the dialog stays
                // open.
                dialog.confirmAction.run();
                dialog.dismissAllowingStateLoss();
                return;
            }
            case 6:
                // Hides the clicked view itself, so owner is not used for this id.
                v.setVisibility(View.GONE);
                return;
            // Any other id does nothing.
            default:
                break;
        }
    }
}
