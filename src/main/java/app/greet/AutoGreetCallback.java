/*
 * Adapts an API callback to a greet response callback. Success casts the result and forwards it;
 * failure forwards null, so the receiver handles both outcomes through one method.
 */
package app.greet;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class AutoGreetCallback implements ApiCallback {

    /**
     * Only a GreetActivityCallback is accepted here, although it is stored as the generic
     * interface.
     */
    public AutoGreetCallback(GreetActivityCallback target) {
        this.target = target;
    }

    public final GreetResponseCallback<VCProto.UserAutoGreetResponse> target;

    @Override
    public final void onFail(String reason) {
        GreetResponseCallback<VCProto.UserAutoGreetResponse> t = target;
        if (t != null) {
            t.onResponses(null);
        }
    }

    @Override
    public final void onSuccess(Object object) {
        VCProto.UserAutoGreetResponse data = (VCProto.UserAutoGreetResponse) object;
        GreetResponseCallback<VCProto.UserAutoGreetResponse> t = target;
        if (t != null) {
            t.onResponses(data);
        }
    }
}
