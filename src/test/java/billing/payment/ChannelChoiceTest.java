/*
 * Starts the API server from standin.api and turns third-party payment on in the session's main
 * info. It builds a BillingHelper on a host activity and waits for its channel request to finish.
 * The served channel list is then replaced with one WEBVIEW channel that prices coins_600, and
 * purchase runs for several packages. Each outcome is read from the started activity, the payment
 * page fragment, or the server's count of Google Play launches.
 */
package billing.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.PaymentPageFragment;
import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import standin.api.ApiServer;
import standin.api.ApiState;
import start.TestScreens;

/**
 * Which channel sells a package: a channel is offered only for the packages it prices (Google Play
 * for all); a single one opens at once unless the server asks for the payment page (display mode
 * 1); with none, Google Play sells it, as it does when a channel flagged to need a payment app
 * finds none.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelChoiceTest {

    private static SkuItem sku(String id) {
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = id;
        return SkuItem.parse(sku);
    }

    /**
     * Counts records that start with "payment_report" and contain " CREATE ", holding the state's
     * lock so the list is not read while it changes under that lock.
     */
    private static long googlePlayLaunches(ApiState state) {
        synchronized (state) {
            return state.records.stream().filter(r -> r.startsWith("payment_report") && r.contains(" CREATE ")).count();
        }
    }

    @Test
    public void aChannelSellsOnlyWhatItPricesAndASingleOneOpensAtOnce() throws Exception {
        ApiState state = ApiServer.start().state;
        VCProto.MainInfoResponse kept = SessionManager.getInstance().mainInfo;
        SessionManager.getInstance().mainInfo = new VCProto.MainInfoResponse();
        SessionManager.getInstance().mainInfo.thirdPartyPayment = true;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BillingHelper.Builder builder = BillingHelper.newBuilder();
        builder.context = host;
        builder.fragmentManager = host.getSupportFragmentManager();
        BillingHelper helper = builder.build();
        // The channel observer is disposed once the server's list has arrived, so waiting for that
        // keeps the response below from being overwritten later.
        TestScreens.waitFor(() -> helper.payHelper.channelsObserver.isDisposed()); // the server's list came
        // Keeps the served response so finally can put it back.
        VCProto.PaymentChannelsV2Response served = helper.payHelper.channelsResponse;
        try {
            VCProto.PaymentChannel web = new VCProto.PaymentChannel();
            web.channelType = "WEBVIEW";
            web.payInfos = new VCProto.PayInfo[]{new VCProto.PayInfo()};
            web.payInfos[0].sku = "coins_600";
            helper.payHelper.channelsResponse = new VCProto.PaymentChannelsV2Response();
            helper.payHelper.channelsResponse.status = 1;
            helper.payHelper.channelsResponse.channels = new VCProto.PaymentChannel[]{web};

            helper.purchase(sku("coins_600"));
            // With one channel and the default display mode, WebViewChannelActivity starts at once
            // with no page in between.
            assertEquals(WebViewChannelActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

            // Display mode 1 asks for the payment page even for a single channel, and it offers
            // exactly that channel.
            web.displayMode = 1;
            helper.purchase(sku("coins_600"));
            // The page fragment appears only after the main looper idles.
            shadowOf(Looper.getMainLooper()).idle();
            PaymentPageFragment page = (PaymentPageFragment) host.getSupportFragmentManager().findFragmentByTag("PaymentPageFragment");
            assertEquals("WEBVIEW", page.payOptions.get(0).getChannelType());
            assertEquals(1, page.payOptions.size());

            // The launch count is read before the purchase so that any rise can be attributed to
            // it.
            long launched = googlePlayLaunches(state);
            // The WEBVIEW channel does not price coins_100, so Google Play sells it and no
            // activity is started.
            helper.purchase(sku("coins_100"));
            TestScreens.waitFor(() -> googlePlayLaunches(state) > launched);
            assertEquals(null, shadowOf(host).getNextStartedActivity());

            // flagged to be offered only when an app opens its link: none here, so Google Play sells it
            web.isDetectIntentConfigURI = true;
            web.intentConfig = new VCProto.IntentConfig();
            web.intentConfig.uRI = "upi://pay";
            // No app resolves the channel's link in this activity, so the flagged channel is
            // dropped and Google Play sells coins_600.
            long before = googlePlayLaunches(state);
            helper.purchase(sku("coins_600"));
            TestScreens.waitFor(() -> googlePlayLaunches(state) > before);
            assertEquals(null, shadowOf(host).getNextStartedActivity());
        } finally { // the app's channel list and main info outlive the test
            helper.payHelper.channelsResponse = served;
            helper.release();
            SessionManager.getInstance().mainInfo = kept;
        }
    }
}
