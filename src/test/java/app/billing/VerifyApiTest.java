/*
 * Drives purchase verification end to end against the API server from standin.api, which is
 * started once for the class. A login creates the account and saves its session, and verify calls
 * the asynchronous verifyPurchase and polls until its callback fires. The server state is shared
 * by the whole class, so the paid token is marked only after the unpaid checks. The gem balance
 * kept in that state shows whether a credit happened.
 */
package app.billing;

import com.galtavik.happy.model.ClientInfoCache;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import standin.api.ApiServer;

/**
 * Purchase verification against the API stand-in: a purchase is verified, and its coins credited,
 * only once the server knows it paid; one without a token is not sent at all.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyApiTest {
    /**
     * Started once in startServer and kept for the whole class; the test reads and changes its
     * state directly.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
        ClientInfoCache.get().setNeedUpdate(true); // see start.TestScreens.signOut
    }

    private static VCProto.IABVerifyResponse verify(String token) throws InterruptedException {
        // The "unset" sentinel tells "no callback yet" apart from a callback that delivered null,
        // which is what an empty token gives.
        Object[] got = {"unset"};
        VerifyApi.verifyPurchase("coins_100", token, "inapp", "coins_store", "", result -> got[0] = result);
        // Polls at most 200 rounds of 25 ms sleep plus 25 ms of main-looper idling, so it waits
        // about 5 seconds before giving up. Idling the looper lets any callback posted to the main
        // thread run.
        for (int i = 0; i < 200 && "unset".equals(got[0]); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // On timeout the sentinel is still a String, so this cast throws ClassCastException and
        // the failure never passes as a null result.
        return (VCProto.IABVerifyResponse) got[0];
    }

    @Test
    public void onlyAPaidPurchaseIsVerifiedAndCredited() throws Exception {
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "verifier")).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        String jid = login.userInfo.jid;

        // An empty token yields null, not a failed response.
        assertNull(verify(""));
        assertFalse(VerifyApi.isVerifySuccess(verify("token-unpaid")));
        // The unpaid attempt credits nothing, so the stored balance is still 0.
        assertEquals(0, server.state.account(jid).gems);

        server.state.markPaid("token-paid");
        VCProto.IABVerifyResponse paid = verify("token-paid");
        assertTrue(VerifyApi.isVerifySuccess(paid));
        // Both the returned balance and the server's stored balance read 100, the size of the
        // coins_100 package.
        assertEquals(100, paid.accountInfo.userAccount.gemsBalance);
        assertEquals(100, server.state.account(jid).gems);
    }
}
