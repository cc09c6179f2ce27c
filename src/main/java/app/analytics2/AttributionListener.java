/*
 * Forwards every attribution change Adjust reports to the AttributionSource fixed at construction,
 * which stores it.
 */
package app.analytics2;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Hands Adjust's attribution to the AttributionSource.
 */
public final class AttributionListener implements OnAttributionChangedListener {
    public final AttributionSource source;

    public AttributionListener(AttributionSource source) {
        this.source = source;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        // A null attribution is passed on as it is; the source ignores it.
        source.onAttributionChanged(attribution);
    }
}
