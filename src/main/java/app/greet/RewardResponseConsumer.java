/*
 * Success handler for the reward request; it reads the response status and takes no further
 * action.
 */
package app.greet;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;
public final class RewardResponseConsumer implements Consumer<VCProto.RewardSMSUserResponse> {
    @Override
    public final void accept(VCProto.RewardSMSUserResponse response) throws Exception {
        int status = response.status;
    }
}
