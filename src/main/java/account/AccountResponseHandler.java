/*
 * Handles the account-service response that SessionManager.fetchAccountInfo requests. On status 1
 * with at least one account info, it saves the first entry into the SessionManager and then passes
 * that entry to the optional callback. Any other response, including null or an empty array,
 * reports null to the callback instead.
 */
package account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.ResultCallback;

import io.reactivex.functions.Consumer;
public final class AccountResponseHandler implements Consumer<VCProto.AccountServiceResponse> {
    public final SessionManager manager;
    public final ResultCallback callback;

    public AccountResponseHandler(SessionManager sessionManager, ResultCallback resultCallback) {
        this.manager = sessionManager;
        this.callback = resultCallback;
    }

    @Override
    public final void accept(VCProto.AccountServiceResponse accountServiceResponse) throws Exception {
        VCProto.AccountServiceResponse accountServiceResponse2 = accountServiceResponse;
        ResultCallback resultCallback = this.callback;
        // Status 1 marks success here, as it does for main info in SessionManager.
        if (accountServiceResponse2 != null && accountServiceResponse2.status == 1) {
            VCProto.AccountInfo[] accountInfoArr = accountServiceResponse2.accountInfo;
            if (accountInfoArr != null && accountInfoArr.length > 0) {
                VCProto.AccountInfo accountInfo = accountInfoArr[0];
                // Saving happens before the callback runs, so a callback reading
                // SessionManager.getAccountInfo already sees the new entry.
                this.manager.saveAccountInfo(accountInfo);
                if (resultCallback != null) {
                    resultCallback.onResult(accountServiceResponse2.accountInfo[0]);
                    return;
                }
                return;
            }
        }
        if (resultCallback != null) {
            resultCallback.onResult(null);
        }
    }
}
