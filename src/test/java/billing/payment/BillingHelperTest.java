/*
 * Calls BillingHelper.buildChannelInfo directly with a package parsed from an IabSku and a channel
 * of a given type. It checks the resulting bonus coins, the drawable held in the field named
 * priority, and the group id.
 */
package billing.payment;

import static org.junit.Assert.assertEquals;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.PaymentOption2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pricing on the payment page: a channel that sells the package with more coins than the store
 * shows the difference as bonus coins; Google Play, which sells it as listed, shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingHelperTest {
    /**
     * The channel type is the only field set.
     */
    private static VCProto.PaymentChannel channel(String type) {
        VCProto.PaymentChannel channel = new VCProto.PaymentChannel();
        channel.channelType = type;
        return channel;
    }

    @Test
    public void aChannelsBonusIsItsCoinsOverThePackages() {
        VCProto.IabSku iab = new VCProto.IabSku();
        iab.sku = "coins_100";
        iab.counts = 100;
        SkuItem sku = SkuItem.parse(iab);
        VCProto.PayInfo info = new VCProto.PayInfo();
        info.sku = "coins_100";
        info.counts = 120;

        // Worked: the channel sells 120 coins against the package's 100, so the bonus is 120 - 100
        // = 20; the group id 7 passes through unchanged.
        PaymentOption2 web = BillingHelper.buildChannelInfo(info, channel("WEBVIEW"), sku, 7);
        assertEquals(20, web.rewardCoins);
        // priority holds the drawable resource id of the channel's icon.
        assertEquals(R.drawable.ic_payment_placeholder, web.priority);
        assertEquals(7, web.groupId);

        // No pay info is passed for Google Play, and its bonus is 0.
        PaymentOption2 google = BillingHelper.buildChannelInfo(null, channel("GOOGLEPAY"), sku, 8);
        assertEquals(0, google.rewardCoins);
        assertEquals(R.drawable.google_icon, google.priority);
    }
}
