/*
 * Registers three apps that resolve a VIEW intent for the channel's link, sets the channel's
 * order, block and direct lists, and calls resolveIntentApp. With no direct app installed, the
 * chooser shows UpiPayFragment with the candidate list in its arguments. With one installed, it
 * starts an activity naming that package instead.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.UpiPayFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The intent channel's choice of payment app: the installed apps that open the channel's link, less
 * its block list, the channel's order first; one of its direct apps among them opens at once, else
 * the user picks from that list.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentChannelTest {

    @Test
    public void aDirectAppOpensAtOnceElseTheChannelsOrderIsOffered() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // All three resolve the same intent, so only the block list can rule one out.
        for (String app : new String[]{"a.app", "blocked.app", "b.app"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Pay";
            shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
        }
        VCProto.PaymentChannel channel = new VCProto.PaymentChannel();
        channel.intentConfig = new VCProto.IntentConfig();
        channel.intentConfig.uRI = "upi://pay";
        // c.app is ordered and direct but not installed, so it drops out of both choices.
        channel.intentConfig.appOrderList = new String[]{"c.app", "b.app"};
        channel.intentConfig.appBlockList = new String[]{"blocked.app"};
        channel.intentConfig.directApps = new String[]{"c.app"};
        IntentChannel chooser = new IntentChannel(host, null);
        chooser.setChannel(channel);
        // The chooser shows its page through this fragment manager.
        chooser.fragmentManager = host.getSupportFragmentManager();
        VCProto.IabSku sku = new VCProto.IabSku();
        sku.sku = "coins_100";

        chooser.resolveIntentApp(host, SkuItem.parse(sku), null);
        // The fragment commit runs only once the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        UpiPayFragment offered = (UpiPayFragment) host.getSupportFragmentManager().findFragmentByTag("UpiPayFragment");
        // Worked: installed a, blocked and b; dropping blocked leaves a and b; the order list c, b
        // puts b first, since c is absent, and a follows.
        assertEquals(List.of("b.app", "a.app"), offered.getArguments().getStringArrayList("appList"));

        // a.app is now direct and installed, so the chooser opens it at once.
        channel.intentConfig.directApps = new String[]{"c.app", "a.app"};
        chooser.resolveIntentApp(host, SkuItem.parse(sku), null);
        // The chosen package travels in the "extra_data" bundle of the started intent.
        assertEquals("a.app", shadowOf(host).getNextStartedActivity().getBundleExtra("extra_data").getString("package_name"));
    }
}
