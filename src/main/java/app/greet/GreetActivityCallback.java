/*
 * Fills the greet screen's list from an auto-greet response, then dismisses the loading indicator
 * whether the response was usable or not.
 */
package app.greet;

import adapter.MatchAdapter;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.greet.MiGreetActivity;

public final class GreetActivityCallback implements GreetResponseCallback<VCProto.UserAutoGreetResponse> {

    public GreetActivityCallback(MiGreetActivity activity) {
        this.activity = activity;
    }

    public final MiGreetActivity activity;

    @Override
    public void onResponses(VCProto.UserAutoGreetResponse data) {
        MiGreetActivity ctx = activity;
        if (data != null) {
            MatchAdapter adapter = ctx.adapter;
            // The list is replaced only when status is 1, there is at least one message, and the
            // adapter exists; otherwise the current items stay.
            if (data.status == 1 && data.msgToAnchor.length > 0 && adapter != null) {
                adapter.setItems(MiGreetActivity.toGreetItems(data));
            }
        }
        // This also runs for null data, so loading ends after a failed request too.
        ctx.dismissLoading();
    }
}
