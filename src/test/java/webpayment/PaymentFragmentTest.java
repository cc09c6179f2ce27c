/*
 * A PaymentFragment loads a blank page inside a host activity that counts each PaymentCallback
 * call. A bridge built on that fragment is then called before and after the fragment is removed.
 * Each call made while the fragment is attached adds exactly one to a counter. After removal, the
 * finish count stays where it was.
 */
package webpayment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Web payment: the page's script reports through the bridge to the screen hosting the page, and
 * only while the page is attached to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentFragmentTest {
    /**
     * This class is public and static so that Robolectric can create it as an activity.
     */
    public static class Host extends FragmentActivity implements PaymentCallback {
        int finished;
        int results;

        @Override
        public void onPaymentFinished() {
            finished++;
        }

        @Override
        public void onPaymentResult() {
            results++;
        }
    }

    @Test
    public void pageReportsToItsHostWhileAttached() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PaymentFragment page = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_URL", "about:blank");
        page.setArguments(args);
        // commitNow attaches the page synchronously, so the bridge calls below already see it
        // attached.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PaymentJsBridge bridge = new PaymentJsBridge(page);

        bridge.handlePaymentResult(true);
        bridge.finishPayment();
        assertEquals(1, host.results);
        assertEquals(1, host.finished);

        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        bridge.finishPayment();
        // The count is still 1: once the page is removed, the finish call no longer reaches the
        // host.
        assertEquals(1, host.finished);
    }
}
