/*
 * Drives the intent payment flow in Robolectric. A user signs in through ApiProvider, and an
 * IntentChannel on a plain host activity starts IntentPaymentActivity, which the test then builds
 * from the recorded intent. The first test waits for the order and for the payment app to be
 * started for result. It then returns RESULT_CANCELED and checks the failed result, the hidden
 * progress and the server account's balance. The second test uses a sku the server makes no order
 * for and checks that the screen fails without ever starting request 11.
 */
package com.galtavik.happy.module.billing.ui.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import account.SessionManager;
import app.payment.IntentChannel;
import standin.api.ApiServer;

import start.TestScreens;

/**
 * Paying through a payment app (the intent channel): the payment screen creates the order on the
 * API stand-in, opens the chosen app with it, and when the app comes back without paying, the
 * order's check finds it unpaid and shows the order's result; nothing is credited. An order the
 * server refuses opens no payment app and ends failed.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentPaymentActivityTest {

    @Test
    public void theAppOpensWithTheOrderAndAnUnpaidOneShowsTheOrderFailed() throws Exception {
        // The server is started before requestLogin so the login has somewhere to go; its state is
        // read at the end for the account balance.
        ApiServer server = ApiServer.start();
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "upi-buyer")).blockingFirst();
        // The payment screen runs as this saved user, and the final check reads the account of the
        // same jid.
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = "coins_100";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new IntentChannel(host, null).startIntentPayment("in.pay.app", SkuItem.parse(sku), false);

        // IntentChannel only records a start on the host; building the screen from that next
        // started intent carries over the extras it put there.
        IntentPaymentActivity screen = Robolectric.buildActivity(IntentPaymentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, screen.binding.content.getRoot().getVisibility()); // the progress
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Started activities are taken one at a time. The first one with request code 11 is stored
        // in started[0], and after that the lambda stops polling and returns true on every further
        // call. The assignment inside the && chain runs only when the code matches.
        TestScreens.waitFor(() -> { // the app's other screens may start meanwhile: the payment app's is request 11
            ShadowActivity.IntentForResult next = started[0] != null ? null : shadow.getNextStartedActivityForResult();
            return started[0] != null || next != null && next.requestCode == 11 && (started[0] = next) != null;
        });
        ShadowActivity.IntentForResult app = started[0];
        assertEquals("in.pay.app", app.intent.getPackage());
        // A non-empty orderId shows the order was created before the payment app was opened.
        assertTrue(screen.resultBundle.getString("orderId").length() > 0);

        // RESULT_CANCELED with null data is the app coming back without paying, which leaves the
        // order check to decide the outcome.
        shadow.receiveResult(app.intent, Activity.RESULT_CANCELED, null);
        TestScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("PaymentOrderDialog") != null);
        assertEquals("failed", screen.resultBundle.getString("extra_result"));
        assertEquals(View.GONE, screen.binding.content.getRoot().getVisibility());
        // The balance is read from the server's state for the login's jid and must still be 0.
        assertEquals(0, server.state.account(login.userInfo.jid).gems);
    }

    @Test
    public void anOrderTheServerRefusesOpensNoAppAndEndsFailed() throws Exception {
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "upi-refused")).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = "coins_none"; // not on sale: the server makes no order of it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new IntentChannel(host, null).startIntentPayment("in.pay.app", SkuItem.parse(sku), false);
        IntentPaymentActivity screen = Robolectric.buildActivity(IntentPaymentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // No order exists in this case, so the result dialog appearing is the sign that the flow
        // has ended.
        TestScreens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("PaymentOrderDialog") != null);
        assertEquals("failed", screen.resultBundle.getString("extra_result"));
        // Drains every activity started for result and checks that none used request 11: other
        // screens may start, the payment app never does.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(11, next.requestCode);
        }
    }
}
