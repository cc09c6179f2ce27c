/*
 * Checks the prime offer screen against a local ApiServer. The test raises the server's prime
 * threshold and signs a user in. It records one verified 600-coin purchase and refreshes the
 * session's main info. It then starts PrimeActivity as the mine page does and reads its progress
 * texts and chosen package. The server state and the session singleton outlive this test, so the
 * finally block puts both back.
 */
package com.galtavik.happy.module.mine.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import standin.api.ApiServer;
import standin.api.ApiState;
import start.TestScreens;

/**
 * The prime offer, opened as the mine page's prime row opens it once the server turns prime
 * features on: it shows the coins bought against the server's threshold, the coins still to buy,
 * and picks the first coin package that covers them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {

    @Test
    public void theOfferCountsTheCoinsBoughtAndPicksThePackageForTheRest() throws Exception {
        ApiState state = ApiServer.start().state;
        // Kept so the finally block can restore the session's main info, which refreshMainInfo
        // below replaces.
        VCProto.MainInfoResponse kept = SessionManager.getInstance().mainInfo;
        // With a threshold of 1000 and 600 coins bought, the page is expected to show 600/1000 and
        // 1000 - 600 = 400 still to buy.
        state.primeRequireGems = 1000;
        try {
            VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "prime-buyer")).blockingFirst();
            SessionManager.getInstance().saveUserInfo(login.userInfo);
            state.markPaid("prime-token"); // 600 coins bought before
            ApiProvider.requestIabVerify(RequestParams.create().put("sku", "coins_600").put("purchaseToken", "prime-token")).blockingFirst();
            // The refresh is asynchronous, so the test waits for prime features to be on before
            // opening the screen.
            SessionManager.getInstance().refreshMainInfo(null);
            TestScreens.waitFor(SessionManager::isPrimeFeaturesEnabled);

            Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
            // start only records the launch on the mine activity; the next line takes that intent
            // from its shadow and builds the real PrimeActivity from it.
            PrimeActivity.start(mine, "me", "me");
            PrimeActivity page = Robolectric.buildActivity(PrimeActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
            // The coin packages load asynchronously; a selected sku is taken as the page being
            // ready.
            TestScreens.waitFor(() -> page.selectedSku != null);
            assertEquals("600/1000", page.progressBinding.statusText.getText().toString());
            assertTrue(page.progressBinding.percentText.getText().toString().contains("$ 400"));
            assertEquals("coins_600", page.selectedSku.getProductId()); // coins_100 does not cover 400
        } finally {
            // Runs even if an assertion fails, so later tests do not see this threshold or this
            // user's main info.
            state.primeRequireGems = 0;
            SessionManager.getInstance().mainInfo = kept;
        }
    }
}
