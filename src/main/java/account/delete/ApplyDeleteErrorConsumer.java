/*
 * Logs a failed deletion-cancel request to analytics, using the error's message as the reason.
 */
package account.delete;

import app.analytics.AnalyticsEvents;

import io.reactivex.functions.Consumer;
public final class ApplyDeleteErrorConsumer implements Consumer<Throwable> {
	@Override
	public void accept(Throwable o) throws Exception {
		AnalyticsEvents.trackAccountDeletionCancel("fail", o.getMessage());
	}
}
