package com.galtavik.happy.module.billing.ui.coin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.b_2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.PaymentPageFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.AccountHelper;
import account.SessionManager;
import standin.api.ApiServer;

import start.TestScreens;

/**
 * Buying coins: the coin store lists the coin packages the API stand-in sells, and a purchase
 * through Google Play that the billing stand-in leaves unpaid credits nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MiBuyCoinActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    private static boolean reported(String result) {
        synchronized (server.state) {
            return server.state.records.stream().anyMatch(r -> r.startsWith("payment_report") && r.endsWith(result));
        }
    }

    /** Taps the coin package and, on the payment page the two channels bring up, pays with the first (Google Play). */
    private static void payWithGooglePlay(MiBuyCoinActivity store, SkuItem item) throws Exception {
        store.lastClickTime = 0;
        store.onSkuClick(item);
        TestScreens.waitFor(() -> store.getSupportFragmentManager().findFragmentByTag("PaymentPageFragment") != null);
        PaymentPageFragment page = (PaymentPageFragment) store.getSupportFragmentManager().findFragmentByTag("PaymentPageFragment");
        assertEquals("GOOGLEPAY", page.payOptions.get(0).getChannelType());
        page.binding2.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void storeListsTheServersCoinsAndAnUnpaidPurchaseCreditsNothing() throws Exception {
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "coin-buyer")).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        String jid = login.userInfo.jid;
        MiBuyCoinActivity store = Robolectric.buildActivity(MiBuyCoinActivity.class).setup().get();
        TestScreens.waitFor(() -> !store.skuItems.isEmpty());
        List<String> skus = new ArrayList<>();
        for (SkuItem item : store.skuItems) {
            skus.add(item.getProductId());
        }
        assertEquals(Set.of("coins_100", "coins_600", "coins_1300"), new HashSet<>(skus));

        SkuItem coins100 = store.skuItems.get(skus.indexOf("coins_100"));

        b_2.reset();
        payWithGooglePlay(store, coins100);
        TestScreens.waitFor(() -> reported(" RESULT 1")); // the store stand-in: user canceled
        assertEquals(0, server.state.account(jid).gems);

        // paid on the store stand-in, but its purchase carries no store signature: the app's
        // signature check drops it, so nothing is verified or credited
        b_2.payNextPurchase("token-paid");
        server.state.markPaid("token-paid");
        payWithGooglePlay(store, coins100);
        TestScreens.waitFor(() -> reported(" RESULT 0"));
        assertEquals(0, server.state.account(jid).gems);
        assertEquals(0, AccountHelper.getGemsBalance());
    }
}
