/*
 * Function with two modes picked by index, each reading its own captured object. Index 0 takes a
 * multi online status response and applies the first entry's status to the captured
 * OnlineStatusTarget. Any other index takes an array of jids. For anchor users it maps an account
 * service request through FollowAccountMapper; for everyone else it re-emits the array unchanged.
 */
package app.status;

import android.view.KeyEvent;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.BaseFollowActivity;
import com.galtavik.happy.module.mine.FollowAccountMapper;

import account.SessionManager;

import app.action.ChatConfig;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class OnlineStatusOrFollowMapper implements Function {
    /**
     * Selects the branch in apply; only 0 has its own case, and every other value falls to the
     * default branch.
     */
    public final int index;
    public final Object capture;

    public OnlineStatusOrFollowMapper(KeyEvent.Callback baseFollowActivity, int i) {
        this.index = i;
        this.capture = baseFollowActivity;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            default:
                BaseFollowActivity baseFollowActivity = (BaseFollowActivity) this.capture;
                String[] list = (String[]) value;
                // only anchors ask the server for the follow state of the given accounts
                Observable l = SessionManager.isAnchorUser()
                        ? new ObservableMap<>(ApiProvider.requestAccountService(RequestParams.create().put(
                                "targetJid", list).put("action", Integer.valueOf(ChatConfig.typeVoiceIndex))),
                                new FollowAccountMapper(baseFollowActivity, list))
                        : Observable.just(list);

                return l;
            case 0:
                // With index 0 the captured object must also implement OnlineStatusTarget, or this
                // cast throws ClassCastException.
                OnlineStatusTarget onlineStatusTarget = (OnlineStatusTarget) this.capture;
                VCProto.GetMultiOnlineStatusResponse result = (VCProto.GetMultiOnlineStatusResponse) value;
                // Emits FALSE unless status is 1 and at least one info exists; only element zero
                // is read, so any extra entries are ignored.
                if (result != null && result.status == 1 && result.onlineStatusInfo != null && result.onlineStatusInfo.length != 0) {
                    VCProto.OnlineStatusInfo statusInfo = result.onlineStatusInfo[0];
                    if (statusInfo == null) {
                        return Boolean.FALSE;
                    } else {
                        onlineStatusTarget.setOnlineStatus(statusInfo.onlineStatus);
                        return Boolean.TRUE;
                    }
                } else {
                    return Boolean.FALSE;
                }
        }
    }
}
