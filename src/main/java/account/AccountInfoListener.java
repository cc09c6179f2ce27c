/*
 * Callback that SessionManager.saveAccountInfo invokes with the newly stored account info, which
 * may be null.
 */
package account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public interface AccountInfoListener {
    void onChange(VCProto.AccountInfo accountInfo);
}
