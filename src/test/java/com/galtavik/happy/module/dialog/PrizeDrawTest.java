/*
 * Feeds DrawPrizeResponse values straight into a DrawPrizeSuccessConsumer built on a
 * PrizeViewModel, and reads drawPrizeResult after each one. The plain platform Application is
 * configured, so only the consumer and the view model run.
 */
package com.galtavik.happy.module.dialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The prize screen's draw result: the answer reaches the view model only when the server says the
 * draw succeeded; a failed or missing answer clears the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrizeDrawTest {

    @Test
    public void onlyASuccessfulDrawIsPublished() throws Exception {
        PrizeViewModel viewModel = new PrizeViewModel();
        DrawPrizeSuccessConsumer consumer = new DrawPrizeSuccessConsumer(viewModel);

        VCProto.DrawPrizeResponse won = new VCProto.DrawPrizeResponse();
        won.status = 1;
        won.rechargePrize = new VCProto.RechargePrize();
        consumer.accept(won);
        // Status 1 publishes the very same response object, since assertSame checks identity.
        assertSame(won, viewModel.drawPrizeResult.getValue());

        VCProto.DrawPrizeResponse refused = new VCProto.DrawPrizeResponse();
        refused.status = -1;
        // Status -1 after a success replaces the published value with null instead of keeping the
        // old one.
        consumer.accept(refused);
        assertNull(viewModel.drawPrizeResult.getValue());

        consumer.accept(won);
        // A null answer also clears a result that was just published.
        consumer.accept(null);
        assertNull(viewModel.drawPrizeResult.getValue());
    }
}
