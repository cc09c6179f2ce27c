/*
 * Picks a case by the id each time a value arrives. Case 19 casts the owner to
 * DeleteAccountFragment and the value to the delete-account response, and routes both outcomes
 * through a SignOutCallback for that fragment. Any other id throws IllegalArgumentException.
 */
package results;

import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import account.deleteui.DeleteAccountFragment;
import account.deleteui.SignOutCallback;
import app.dialog.AnchorLogoutCallback;

import io.reactivex.functions.Consumer;

/**
 * Lambda group of result consumers; the id picks the one.
 * 19: the answer to the delete-account request of DeleteConfirmDialog: once the deletion is
 * applied (status 1) push is disabled, the chat connection closed and SignOutCallback signs the
 * user out; otherwise the sign-out callback reports the failure.
 */
public final class ResultConsumer implements Consumer<Object> {
    public final Object owner;
    public final int id;

    public ResultConsumer(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void accept(Object value) throws Exception {
        switch (id) {
            case 19: {
                DeleteAccountFragment fragment = (DeleteAccountFragment) owner;
                VCProto.ApplyDeleteAccountResponse response = (VCProto.ApplyDeleteAccountResponse) value;
                SignOutCallback signOut = new SignOutCallback(fragment);
                // A null response or any status other than 1 takes the failure path; for example,
                // status 0 reports "apply delete account status 0".
                if (response != null && response.status == 1) {
                    // On success, signOut is reached only wrapped in the AnchorLogoutCallback
                    // given to disablePush.
                    ApiHelper.disablePush(null, new AnchorLogoutCallback(null, signOut));
                } else {
                    signOut.onFail("apply delete account status " + (response == null ? "null" : response.status));
                }
                // Returns here rather than falling through to the default, which would throw.
                return;
            }
            default:
                throw new IllegalArgumentException("ResultConsumer: no consumer " + id);
        }
    }
}
