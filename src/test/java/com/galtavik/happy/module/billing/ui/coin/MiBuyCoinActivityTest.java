/*
 * Drives the coin store end to end with Robolectric against a local API server. Each test signs in
 * its own account through ApiProvider, opens MiBuyCoinActivity and waits for its SKU list. It then
 * walks one payment channel, building each screen the store starts from the intent it sent. The
 * helpers run in a fixed order: openStore, then openPaymentPage or payWith, then pickThePaymentApp
 * where an app is offered, then opened to catch the next screen. Results are checked on the
 * server's gems and payment_report records and in the app's balance and header.
 */
package com.galtavik.happy.module.billing.ui.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.billingclient.api.b_2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.BrowserPaymentActivity;
import com.galtavik.happy.module.billing.ui.intent.IntentPaymentActivity;
import com.galtavik.happy.module.billing.ui.intent.PaymentPageFragment;
import com.galtavik.happy.module.billing.ui.intent.UpiPayFragment;
import com.galtavik.happy.module.billing.ui.userinfo.FillUserInfoActivity;
import com.galtavik.happy.module.billing.ui.webview.WebPaymentActivity;
import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import account.AccountHelper;
import account.SessionManager;
import app.payment2.JsBridge;
import standin.api.ApiServer;

import start.PaymentApp;
import start.TestScreens;
import webpayment.PaymentFragment;
import webpayment.PaymentJsBridge;

/**
 * Buying coins: the coin store lists the coin packages the API stand-in sells, and a purchase
 * through Google Play that the billing stand-in leaves unpaid credits nothing; one through the web
 * channel that the server has marked paid is verified and the store shows the coins; a browser order
 * handed to the phone's payment app and left unpaid there ends back at the store, credited nothing,
 * a UPI order goes to the payment app picked, and the card channel takes the payer's
 * details before its web order.
 */
@RunWith(RobolectricTestRunner.class)
public class MiBuyCoinActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // One server for the class; each test uses its own openId so accounts and gems do not mix.
        server = ApiServer.start();
    }

    private static boolean reported(String result) {
        // records is read under the state's lock while the app's requests may still be adding to
        // it.
        synchronized (server.state) {
            // Any payment_report record counts, whatever account made it, so only the result text
            // at its end tells reports apart.
            return server.state.records.stream().anyMatch(r -> r.startsWith("payment_report") && r.endsWith(result));
        }
    }

    /** Taps the coin package: the two channels bring up the payment page. */
    private static PaymentPageFragment openPaymentPage(MiBuyCoinActivity store, SkuItem item) throws Exception {
        // Zeroed before every tap so the click is judged as if none came before it.
        store.lastClickTime = 0;
        store.onSkuClick(item);
        // Waits for the fragment added under the tag PaymentPageFragment and returns it.
        return (PaymentPageFragment) TestScreens.waitFor(() -> store.getSupportFragmentManager().findFragmentByTag("PaymentPageFragment"));
    }

    /** On the payment page, pays with the first channel (Google Play). */
    private static void payWithGooglePlay(MiBuyCoinActivity store, SkuItem item) throws Exception {
        PaymentPageFragment page = openPaymentPage(store, item);
        // Google Play must be the first row; the action button is pressed without picking a row.
        assertEquals("GOOGLEPAY", page.payOptions.get(0).getChannelType());
        page.binding2.actionButton.performClick();
        // Advances the main looper clock by one second so delayed work posted by the click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** On the payment page, picks the channel of that row and pays with it. */
    private static PaymentPageFragment payWith(MiBuyCoinActivity store, int row, String type) throws Exception {
        // Always buys coins_100, whatever the channel.
        PaymentPageFragment page = openPaymentPage(store, store.skuItems.stream()
                .filter(item -> item.getProductId().equals("coins_100")).findFirst().get());
        // Lets the list lay out its rows before one is clicked through its first child view.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) page.binding2.listView.getChildAt(row)).getChildAt(0).performClick();
        // Checks the row index against the expected channel type, so a change in channel order
        // fails here instead of paying through the wrong channel.
        assertEquals(type, page.payOptions.get(row).getChannelType());
        page.binding2.actionButton.performClick();
        return page;
    }

    /** In the list of the phone's apps that open upi links, picks the one there (the payment app). */
    private static void pickThePaymentApp(PaymentPageFragment page) throws Exception {
        UpiPayFragment apps = TestScreens.waitFor(() -> (UpiPayFragment) page.getChildFragmentManager().findFragmentByTag("UpiPayFragment"));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one app is expected, the one PaymentApp.install added; clicking it sends the
        // order on.
        assertEquals(1, apps.appListAdapter.items.size());
        apps.onItemClick(apps.appListAdapter.items.get(0));
    }

    /** The next screen the store opens of that class. */
    private static Intent opened(MiBuyCoinActivity store, Class<?> screen) throws Exception {
        return TestScreens.waitFor(() -> {
            // Returns the intent if it is of the wanted class. Intents of other classes are popped
            // and dropped, and an empty queue yields null, so the wait goes on.
            Intent next = shadowOf(store).getNextStartedActivity();
            return next == null || next.getComponent().getClassName().equals(screen.getName()) ? next : null;
        });
    }

    private static MiBuyCoinActivity openStore(String openId) throws Exception {
        // Signs in through the API as the given openId, so each openId is its own account on the
        // server.
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", openId)).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        // then this account's main info, as the app's sign-in has it (the purchase reads its payment flags;
        // an earlier test's sign-out cleared it)
        SessionManager.getInstance().saveMainInfo(ApiProvider.requestMainInfo().blockingFirst());
        // The store loads its SKUs after setup; waiting for a non-empty list makes skuItems ready
        // for the taps.
        MiBuyCoinActivity store = Robolectric.buildActivity(MiBuyCoinActivity.class).setup().get();
        TestScreens.waitFor(() -> !store.skuItems.isEmpty());
        return store;
    }

    @Test
    public void storeListsTheServersCoinsAndAnUnpaidPurchaseCreditsNothing() throws Exception {
        MiBuyCoinActivity store = openStore("coin-buyer");
        String jid = SessionManager.getCurrentJid();
        List<String> skus = new ArrayList<>();
        for (SkuItem item : store.skuItems) {
            skus.add(item.getProductId());
        }
        // Compared as sets: all three products must be listed, in any order.
        assertEquals(Set.of("coins_100", "coins_600", "coins_1300"), new HashSet<>(skus));

        // Found by product id because the test does not fix the list's order.
        SkuItem coins100 = store.skuItems.get(skus.indexOf("coins_100"));

        b_2.reset();
        payWithGooglePlay(store, coins100);
        TestScreens.waitFor(() -> reported(" RESULT 1")); // the store stand-in: user canceled
        // Nothing paid, so the server credits nothing.
        assertEquals(0, server.state.account(jid).gems);

        // paid on the store stand-in, but its purchase carries no store signature: the app's
        // signature check drops it, so nothing is verified or credited
        b_2.payNextPurchase("token-paid");
        // Marked paid on the server too, so the zero balances below come from the app never
        // verifying, not from the server refusing.
        server.state.markPaid("token-paid");
        payWithGooglePlay(store, coins100);
        TestScreens.waitFor(() -> reported(" RESULT 0"));
        assertEquals(0, server.state.account(jid).gems);
        // The app's own balance stays 0 as well.
        assertEquals(0, AccountHelper.getGemsBalance());
    }

    @Test
    public void aWebPaymentTheServerMarksPaidIsVerifiedAndTheStoreShowsTheCoins() throws Exception {
        MiBuyCoinActivity store = openStore("coin-web-buyer");
        PaymentPageFragment page = payWith(store, 1, "WEBVIEW"); // the second channel: Web
        // selectedOption keeps the hash of the chosen option, which ties the selection to the
        // tapped row.
        assertEquals(page.payOptions.get(1).hashCode(), page.selectedOption.hash);

        // the channel's screen makes the order, then opens its page for the result
        WebViewChannelActivity channel = Robolectric.buildActivity(WebViewChannelActivity.class,
                opened(store, WebViewChannelActivity.class)).setup().get();
        // Pops the channel's for-result starts until one targets WebPaymentActivity; others,
        // including those with no component, are dropped.
        ShadowActivity.IntentForResult pay = TestScreens.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(channel).getNextStartedActivityForResult();
            return next != null && next.intent.getComponent() != null
                    && WebPaymentActivity.class.getName().equals(next.intent.getComponent().getClassName()) ? next : null;
        });
        assertEquals(597, pay.requestCode);
        WebPaymentActivity web = Robolectric.buildActivity(WebPaymentActivity.class, pay.intent).setup().get();
        // The order id the web screen was given; the server marks this id paid below.
        String orderId = web.extraBundle.getString("orderId");
        PaymentFragment payPage = (PaymentFragment) web.getSupportFragmentManager().getFragments().get(0);
        // The payment fragment must have loaded the screen's url into its WebView.
        assertEquals(web.url, shadowOf(payPage.webView).getLastLoadedUrl());

        // the user pays on the page (the server marks the order paid) and taps its Done button,
        // whose script calls the page's bridge
        server.state.markPaid(orderId);
        // Calls the bridge method directly, as the page's script would.
        new PaymentJsBridge(payPage).finishPayment();
        // finishPayment set the web screen's result, whose extra_data bundle carries the same
        // orderId.
        assertEquals(orderId, shadowOf(web).getResultIntent().getBundleExtra("extra_data").getString("orderId"));
        // Hands that result back to the channel as a return from the web screen would, after which
        // the order is verified.
        shadowOf(channel).receiveResult(pay.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        // The header reads 100 once coins_100 is credited, and server and app balances agree.
        TestScreens.waitFor(() -> "100".equals(store.binding.header.mChatHeaderBinding.coinsText.getText().toString()));
        assertEquals(100, server.state.account(SessionManager.getCurrentJid()).gems);
        assertEquals(100, AccountHelper.getGemsBalance());
    }

    @Test
    public void aBrowserOrderLeftUnpaidInThePaymentAppEndsBackAtTheStore() throws Exception {
        // Installs the app that opens upi links, so pickThePaymentApp finds exactly one.
        PaymentApp.install(RuntimeEnvironment.getApplication());
        MiBuyCoinActivity store = openStore("coin-browser-buyer");
        PaymentPageFragment page = payWith(store, 2, "BROWSER");

        // the order is made; with no browser on the phone, the apps that open upi links are offered
        pickThePaymentApp(page);
        ActivityController<BrowserPaymentActivity> screen = Robolectric.buildActivity(BrowserPaymentActivity.class,
                opened(store, BrowserPaymentActivity.class)).setup();
        String orderId = screen.get().resultBundle.getString("orderId");
        // The screen hands the order to the payment app by package, with order=<id> as the link's
        // query.
        Intent handed = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(PaymentApp.PACKAGE, handed.getPackage());
        assertEquals("order=" + orderId, handed.getData().getQuery()); // the order's page

        // the person backs out of the payment app without paying: the screen asks confirm and closes
        screen.pause().stop().restart().start().resume();
        TestScreens.waitFor(() -> screen.get().isFinishing());
        // The result bundle carries extra_result "failed", and the server shows no coins.
        assertEquals("failed", screen.get().resultBundle.getString("extra_result"));
        assertEquals(0, server.state.account(SessionManager.getCurrentJid()).gems);
    }

    @Test
    public void aUpiOrderGoesToThePaymentAppPicked() throws Exception {
        PaymentApp.install(RuntimeEnvironment.getApplication());
        MiBuyCoinActivity store = openStore("coin-upi-buyer");
        pickThePaymentApp(payWith(store, 3, "INTENT"));

        // the screen makes the order and hands its upi link to that app for a result (what an unpaid
        // result shows: IntentPaymentActivityTest)
        IntentPaymentActivity screen = Robolectric.buildActivity(IntentPaymentActivity.class,
                opened(store, IntentPaymentActivity.class)).setup().get();
        // Waits for the start made for a result with request code 11; other starts are dropped.
        ShadowActivity.IntentForResult handed = TestScreens.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            return next != null && next.requestCode == 11 ? next : null;
        });
        assertEquals(PaymentApp.PACKAGE, handed.intent.getPackage());
        assertEquals("upi", handed.intent.getScheme());
        // The upi link's tr parameter carries the order id.
        assertEquals(screen.resultBundle.getString("orderId"), handed.intent.getData().getQueryParameter("tr"));
    }

    @Test
    public void theCardChannelTakesThePayersDetailsBeforeItsWebOrder() throws Exception {
        PaymentApp.install(RuntimeEnvironment.getApplication()); // the UPI row before it, as on the phone of ./start
        MiBuyCoinActivity store = openStore("coin-card-buyer");
        payWith(store, 4, "WEBVIEW");

        // the channel asks the payer's details first, on the server's form
        ShadowActivity.IntentForResult asked = TestScreens.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(store).getNextStartedActivityForResult();
            return next != null && next.intent.getComponent().getClassName().equals(FillUserInfoActivity.class.getName()) ? next : null;
        });
        FillUserInfoActivity form = Robolectric.buildActivity(FillUserInfoActivity.class, asked.intent).setup().get();
        TestScreens.waitFor(() -> shadowOf(form.binding.webView).getLastLoadedUrl()); // once the token came
        // the form must be filled: leaving it unfilled asks first and goes nowhere
        form.closePager();
        assertTrue(form.exitDialog.dialog.isShowing());
        assertFalse(form.isFinishing());
        form.exitDialog.dismiss();

        // the server keeps the name and email, the page tells the app, and its Continue closes the form
        new JsBridge(form).updateUserInfoResult(true, "saved");
        form.closePager();
        // Passes the form's result code and intent back to the store, which then goes on to
        // WebViewChannelActivity.
        shadowOf(store).receiveResult(asked.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        opened(store, WebViewChannelActivity.class); // the channel goes on to its web order
    }
}
