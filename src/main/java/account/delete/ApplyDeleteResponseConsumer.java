/*
 * Logs the result of a deletion-cancel request to analytics. Status 1 counts as success, while a
 * null response or any other status is logged as a failure with the reason "request failed".
 */
package account.delete;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.analytics.AnalyticsEvents;

import io.reactivex.functions.Consumer;
public final class ApplyDeleteResponseConsumer implements Consumer<VCProto.ApplyDeleteAccountResponse> {
	@Override
	public void accept(VCProto.ApplyDeleteAccountResponse o) throws Exception {
		if (o != null && o.status == 1) {
			AnalyticsEvents.trackAccountDeletionCancel("success", "");
		} else {
			AnalyticsEvents.trackAccountDeletionCancel("fail", "request failed");
		}
	}
}
