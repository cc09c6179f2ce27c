/*
 * Opens the luck draw through MiLuckDrawActivity.start and builds the screen from the intent it
 * sends. It then spins twice against a local API server: once with no paid order, then after a
 * coins_100 purchase is verified through ApiProvider. The coins won are the account's gems after
 * the spin minus those after the purchase, and that number is checked in the prize name, the prize
 * screen's title and the coin store's header. The looper is advanced by hand so the wheel's
 * animation ends before its rotation and the next screen are read.
 */
package com.galtavik.happy.module.billing.ui.coin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.MiPrizeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import standin.api.ApiServer;
import standin.api.ApiState;

import start.TestScreens;

/**
 * The luck draw, opened as the app opens it: the wheel lists the server's prizes; a spin before any
 * paid order is refused and opens no prize; one the server grants (one for each paid order) stops where the server's drawn prize stands, the prize screen
 * shows that prize and its button's coin store shows the balance with the coins won.
 */
@RunWith(RobolectricTestRunner.class)
public class MiLuckDrawActivityTest {

    @After
    public void signOut() {
        // Signs out after the test so the luck-drawer account does not stay in the shared session.
        SessionManager.getInstance().logout();
    }

    @Test
    public void aSpinShowsTheServersPrizeAndTheStoreTheCoinsWon() throws Exception {
        // Keeps the server's state to mark the order paid and read gems directly.
        ApiState state = ApiServer.start().state;
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "luck-drawer")).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        MiLuckDrawActivity.start(MiApp.instance, "click", null, 0);
        Intent opened = shadowOf(MiApp.instance).getNextStartedActivity();
        MiLuckDrawActivity draw = Robolectric.buildActivity(MiLuckDrawActivity.class, opened).setup().get();
        // Six items means the server's prizes have reached the wheel.
        TestScreens.waitFor(() -> draw.adapter.getItemCount() == 6);

        // no paid order yet: the server refuses the spin and the wheel opens no prize
        draw.binding.goButton.performClick();
        // A disposed request means the refused spin has finished; four seconds of looper time then
        // let any animation or screen start come due.
        TestScreens.waitFor(() -> draw.prizeViewModel.drawPrizeDisposable.isDisposed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(draw.drawPrizeResponse);
        assertNull(shadowOf(draw).getNextStartedActivity());

        state.markPaid("luck-token");
        // Verifying a paid coins_100 order is what earns the spin the server grants below.
        ApiProvider.requestIabVerify(RequestParams.create().put("sku", "coins_100").put("purchaseToken", "luck-token")).blockingFirst();
        // Gems read after the purchase and before the spin, so the difference afterwards is the
        // prize alone.
        long bought = state.account(login.userInfo.jid).gems;
        draw.binding.goButton.performClick();
        TestScreens.waitFor(() -> draw.drawPrizeResponse != null);
        long won = state.account(login.userInfo.jid).gems - bought;
        // The prize name must be exactly the coins credited: 50 won gives "50 coins".
        assertEquals(won + " coins", draw.drawPrizeResponse.rechargePrize.name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After the animation the wheel rests at angleStay plus one full turn, within 0.01
        // degrees.
        assertEquals(draw.drawPrizeResponse.angleStay + 360, draw.binding.wheelImage.getRotation(), 0.01);

        MiPrizeActivity prize = Robolectric.buildActivity(MiPrizeActivity.class, shadowOf(draw).getNextStartedActivity()).setup().get();
        assertEquals("You won " + won + " coins", prize.binding.titleText.getText().toString());
        // The invite button opens the coin store, which is built from that intent.
        prize.binding.inviteButton.performClick();
        MiBuyCoinActivity store = Robolectric.buildActivity(MiBuyCoinActivity.class, shadowOf(prize).getNextStartedActivity()).setup().get();
        // The header shows the balance after purchase and prize: 100 bought and 50 won would read
        // "150".
        TestScreens.waitFor(() -> String.valueOf(bought + won).equals(store.binding.header.mChatHeaderBinding.coinsText.getText().toString()));
    }
}
