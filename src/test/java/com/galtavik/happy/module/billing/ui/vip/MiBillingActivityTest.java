/*
 * Opens MiBillingActivity against a running ApiServer and checks its plan list and purchase
 * handling. One test waits for the adapter to fill and takes the first plan row. It then resets
 * b_2, taps the plan and waits for the server to log a payment_report ending in " RESULT 1", then
 * checks VIP on both the server and the app. The other test forces every VipItem disabled and
 * rebinds the list, then checks that a tap leaves lastClickTime at zero.
 */
package com.galtavik.happy.module.billing.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.b_2;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.vip.item.PriceView;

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
 * The VIP screen: it offers the subscription the API stand-in sells, and subscribing through Google
 * Play, which the billing stand-in leaves unpaid, makes nobody VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class MiBillingActivityTest {
    /**
     * Shared by both tests: it is started once for the class and queried for payment records and
     * account flags.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
    }

    @Test
    public void offersTheSubscriptionAndAnUnpaidOneMakesNobodyVip() throws Exception {
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "vip-buyer")).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        MiBillingActivity screen = Robolectric.buildActivity(MiBillingActivity.class).setup().get();
        // A size above 1 waits past the header row, so at least one plan has arrived.
        TestScreens.waitFor(() -> screen.adapter.items.size() > 1);
        // row 0 is the header; the plans follow
        SkuItem plan = ((VipItem) screen.adapter.items.get(1)).skuItem;
        assertEquals("vip_month", plan.getProductId());

        b_2.reset();
        screen.onSkuClick(plan);
        // Only the record's prefix and suffix are matched. The VIP checks run after this record
        // appears, so they are not made before the purchase has reported back.
        TestScreens.waitFor(() -> server.state.records.stream().anyMatch(r -> r.startsWith("payment_report") && r.endsWith(" RESULT 1")));
        assertFalse(server.state.account(login.userInfo.jid).vip);
        assertFalse(AccountHelper.isVip());
    }

    /** A purchase disables every plan row (the success broadcast rebinds them): a tap on a row then buys nothing. */
    @Test
    public void aPlanRowDisabledAfterAPurchaseBuysNothing() throws Exception {
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "vip-rebuyer")).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        MiBillingActivity screen = Robolectric.buildActivity(MiBillingActivity.class).setup().get();
        TestScreens.waitFor(() -> screen.adapter.items.size() > 1);
        ViewGroup list = screen.binding.recyclerView;
        // Items in the adapter are not enough: the row views must be laid out before one can be
        // clicked.
        TestScreens.waitFor(() -> list.getChildCount() > 1);
        for (Object item : screen.adapter.items) {
            ((VipItem) item).enabled = false;
        }
        screen.adapter.notifyDataSetChanged();
        // Idling the main looper lets the rebinding that notifyDataSetChanged posts run before the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((PriceView) list.getChildAt(1)).getChildAt(0);
        row.performClick();
        // lastClickTime left at its initial 0 is the test's sign that the tap on the disabled row
        // started nothing.
        assertEquals(0L, screen.lastClickTime);
    }
}
