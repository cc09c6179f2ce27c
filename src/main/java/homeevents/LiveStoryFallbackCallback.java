/*
 * Answers an anchor account lookup by opening MiLiveActivity's fake ring screen for the stored
 * jid, with the "story" and "message" labels and the saved reason and code. A failed lookup opens
 * the same screen.
 */
package homeevents;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.MiLiveActivity;

public final class LiveStoryFallbackCallback implements ApiCallback {
    public final String jid;
    public final String reason;
    public final int code;

    /**
     * Stores identifyName as reason and step as code. MessageResultConsumer passes its choice name
     * and index here, which default to "UnKnown Id" and -1.
     */
    public LiveStoryFallbackCallback(String jid, String identifyName, int step) {
        this.jid = jid;
        reason = identifyName;
        code = step;
    }

    @Override
    public final void onSuccess(Object response) {
        VCProto.AccountServiceResponse accountServiceResponse = (VCProto.AccountServiceResponse) response;
        // A usable reply needs status 1, a non-empty accountInfo array and a non-null
        // anchorAccount on element 0.
        if (accountServiceResponse == null || accountServiceResponse.status != 1 || accountServiceResponse.accountInfo == null || accountServiceResponse.accountInfo.length == 0 || accountServiceResponse.accountInfo[0] == null || accountServiceResponse.accountInfo[0].anchorAccount == null) {
            MiLiveActivity.startFakeRingActivity(MiApp.instance, jid, "story", "message", reason, code, null, 1);
        } else {
            MiLiveActivity.startFakeRingActivity(MiApp.instance, jid, "story", "message", reason, code, null, 1);
        }
    }

    /**
     * A failed request still launches the screen, so the flow goes on without account data.
     */
    @Override
    public final void onFail(String error) {
        MiLiveActivity.startFakeRingActivity(MiApp.instance, jid, "story", "message", reason, code, null, 1);
    }
}
