/*
 * Callback that saveUserInfo runs with each newly saved user info, which is null on logout.
 */
package account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public interface UserInfoListener {
    void onUserInfoChanged(VCProto.UserInfo userInfo);
}
