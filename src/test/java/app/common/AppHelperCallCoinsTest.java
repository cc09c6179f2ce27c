/*
 * Sets account and main info directly on the SessionManager singleton. Both are saved before each
 * test and restored after it, because other tests share that singleton. The checks walk
 * hasEnoughCoinsWithExtra through the prime grade and the prime-features switch.
 */
package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.SessionManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Whether the balance pays for a call: the anchor's price, plus the star-call surcharge for a
 * star anchor when prime features are on and the caller is no prime member. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperCallCoinsTest {

    private VCProto.AccountInfo keptAccount;
    private VCProto.MainInfoResponse keptMain;

    @Before
    public void keep() {
        keptAccount = SessionManager.getInstance().accountInfo;
        keptMain = SessionManager.getInstance().mainInfo;
    }

    @After
    public void restore() {
        SessionManager.getInstance().accountInfo = keptAccount;
        SessionManager.getInstance().mainInfo = keptMain;
    }

    /**
     * Replaces the session's account info with one that holds only a balance and a prime grade.
     */
    private static void account(long gems, int primeGrade) {
        VCProto.AccountInfo info = new VCProto.AccountInfo();
        info.userAccount = new VCProto.UserAccount();
        info.userAccount.gemsBalance = gems;
        info.userAccount.primeGrade = primeGrade;
        SessionManager.getInstance().accountInfo = info;
    }

    @Test
    public void starAnchorCostsTheSurchargeOnlyForNonPrimeCallers() {
        VCProto.MainInfoResponse main = new VCProto.MainInfoResponse();
        main.primeFeaturesEnable = 1;
        main.starCallExtraGems = 20;
        SessionManager.getInstance().mainInfo = main;

        account(100, 0);
        // Worked: price 80 plus the surcharge of 20 is exactly the balance of 100 and passes,
        // while 81 plus 20 is 101 and fails. A second argument of 0 leaves the surcharge out, so
        // 100 alone fits.
        assertTrue(AppHelper.hasEnoughCoinsWithExtra(80, 5));
        assertFalse(AppHelper.hasEnoughCoinsWithExtra(81, 5));
        assertTrue(AppHelper.hasEnoughCoinsWithExtra(100, 0));

        account(100, 1);
        // Prime grade 1 drops the surcharge, so a price of 100 fits a balance of 100.
        assertTrue(AppHelper.hasEnoughCoinsWithExtra(100, 5));

        main.primeFeaturesEnable = 0;
        account(100, 0);
        // With primeFeaturesEnable at 0 no surcharge applies, even for a non-prime caller.
        assertTrue(AppHelper.hasEnoughCoinsWithExtra(100, 5));

        account(-1, 0);
        // A balance of -1 is refused against a price of -5 even though it is larger, so a negative
        // balance does not pass here.
        assertFalse(AppHelper.hasEnoughCoinsWithExtra(-5, 0));
    }
}
