package account.delete;

import app.analytics.AnalyticsEvents;

import xg.f_2;

public final class ApplyDeleteErrorConsumer implements f_2<Throwable> {
	@Override
	public void accept(Throwable o) throws Exception {
		// The message may be null, and it is passed on unchanged.
		AnalyticsEvents.trackAccountDeletionCancel("fail", o.getMessage());
	}
}
