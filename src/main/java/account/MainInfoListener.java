/*
 * Callback that SessionManager.saveMainInfo runs whenever the saved main info changes, including a
 * change to null.
 */
package account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public interface MainInfoListener {
    void onMainInfo(VCProto.MainInfoResponse mainInfoResponse);
}
