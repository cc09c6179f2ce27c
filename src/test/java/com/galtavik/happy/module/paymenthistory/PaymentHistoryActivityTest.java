/*
 * Signs in against ApiServer, takes the payment-history address from the server's main info, and
 * opens PaymentHistoryActivity with it as the target_url extra. The token arrives asynchronously,
 * so the test polls until screen.url is set. It then checks that the web view loaded the page and
 * that the bridge returns the same token. A screen built with no extra is expected to finish
 * during setup.
 */
package com.galtavik.happy.module.paymenthistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import standin.api.ApiServer;

/**
 * Payment history: the page the server names in its main info is loaded once the server has handed
 * the token that the page asks the bridge for; a screen opened without the page's address closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryActivityTest {

    @Test
    public void thePageLoadsAfterTheTokenAndNoAddressCloses() throws Exception {
        ApiServer.start();
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create().put("openId", "history-viewer")).blockingFirst();
        SessionManager.getInstance().saveUserInfo(login.userInfo);
        String page = ApiProvider.requestMainInfo().blockingFirst().paymentHistoryUrl; // the mine tab's row opens it
        PaymentHistoryActivity screen = Robolectric.buildActivity(PaymentHistoryActivity.class,
                new Intent().putExtra("target_url", page)).setup().get();
        // At most 200 rounds of 25 ms, about five seconds. Each round sleeps the real thread for
        // the network reply and advances the main looper by the same time so posted callbacks run.
        for (int i = 0; i < 200 && screen.url == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertEquals(page, shadowOf(screen.binding.webView).getLastLoadedUrl());
        assertFalse(screen.url.isEmpty());
        // The screen's url field and the bridge's token hold the same string, the one the server
        // handed out.
        assertEquals(screen.url, screen.jsBridge.getToken());

        // No target_url extra: the screen is expected to be finishing right after setup.
        assertTrue(Robolectric.buildActivity(PaymentHistoryActivity.class, new Intent()).setup().get().isFinishing());
    }
}
