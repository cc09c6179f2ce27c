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
            default:
                break;
        }
    }
}
