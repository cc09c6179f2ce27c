/*
 * Runs one action on a result, chosen by an id, with an owner and two strings fixed at
 * construction; only the attribution-result case exists.
 */
package handlers;

import app.attribution.AttributionTracker;
import app.prefs.ConfigPreferences;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

/**
 * A lambda group of the app: the id given by the caller picks what it does with its owner.
 */
public final class ResultHandler implements Consumer<Object> {
    public final int id;
    public final Object owner;
    public final String first;
    public final String second;

    public ResultHandler(int id, Object owner, String first, String second) {
        this.id = id;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 2: {
                // AttributionTracker.requestAttribution(first = the request's source): the answer
                // is reported, and its cool-down (seconds) sets next_request, which
                // scheduleNextRequest reads; without a cool-down no further request is made (-1).
                AttributionTracker tracker = (AttributionTracker) owner;
                VCProto.GetAttributionResultResponse response = (VCProto.GetAttributionResultResponse) value;
                // Seconds since the epoch, the same unit as the cool-down, so the two can be
                // added.
                long now = System.currentTimeMillis() / 1000;
                // With now 1,000,000 and coolDown 600 the stored value is 1,000,600; a null
                // response or a cool-down of 0 or less stores -1.
                ConfigPreferences.getInstance().putLong("next_request",
                        response != null && response.coolDown > 0 ? now + response.coolDown : -1);
                AttributionTracker.trackResult(first, true, response, null);
                // Runs after the write so it sees the new next_request.
                tracker.scheduleNextRequest();
                break;
            }
            default:
                // Any other id throws.
                throw new IllegalStateException("ResultHandler accept " + id);
        }
    }
}
