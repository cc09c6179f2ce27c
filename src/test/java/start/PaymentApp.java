package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.shadow.api.Shadow;

/**
 * The phone's payment app, a stand-in for a UPI app: installed with an activity that opens upi://pay
 * links (what the app's INTENT and BROWSER channels look for). Handed an order (its upi link, or its
 * page), it answers as a person who backs out without paying: no payment, RESULT_CANCELED.
 */
public final class PaymentApp {
    public static final String PACKAGE = "standin.upi";
    public static final String LABEL = "UPI Pay";

    private PaymentApp() {
    }

    /** Installs the app on the phone, as a person has it there. */
    public static void install(Context context) {
        // The package gets a label so that lookups of installed apps show a name for it.
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.nonLocalizedLabel = LABEL;
        shadowOf(context.getPackageManager()).installPackage(info);
        // The activity must be added before an intent filter can be attached to it.
        ComponentName pay = new ComponentName(PACKAGE, PACKAGE + ".PayActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(pay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("upi");
        filter.addDataAuthority("pay", null);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(pay, filter);
    }

    /**
     * Whether the app hands this intent out to this app (a upi link, or a page handed to it by name)
     * or to the phone's browser (a page of the stand-ins', on this machine: no other is fetched).
     */
    public static boolean opens(Intent intent) {
        Uri link = intent.getData();
        // Requires the VIEW action and a data URI, then any one of three things: the intent
        // targets this package by name, the link is a upi link, or the link is a local page.
        return Intent.ACTION_VIEW.equals(intent.getAction()) && link != null && (PACKAGE.equals(intent.getPackage())
                || "upi".equals(link.getScheme()) || localPage(link));
    }

    /** A page of the stand-ins', on this machine (no other is fetched). */
    private static boolean localPage(Uri link) {
        // String.valueOf turns a null scheme into "null", which doesn't start with http, so links
        // without a scheme fail here instead of throwing. Both http and https pass.
        return String.valueOf(link.getScheme()).startsWith("http") && "127.0.0.1".equals(link.getHost());
    }

    /**
     * What a person sees there: this app or the browser showing the order, a web page's text as the
     * phone's web engine (start.WebEngine) shows it; the person then backs out without paying.
     */
    static String shows(Context context, Intent intent) {
        Uri link = intent.getData();
        // Intents aimed at the package, or carrying a upi link, show the app's label; anything
        // else is shown as the browser.
        StringBuilder shown = new StringBuilder(PACKAGE.equals(intent.getPackage()) || "upi".equals(link.getScheme()) ? LABEL : "browser")
                .append(" shows ").append(link);
        if (localPage(link)) {
            WebView page = new WebView(context);
            page.loadUrl(link.toString());
            // Idling the main looper lets the load finish before the page's text is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Shadow.extract returns the WebView's shadow, which the cast requires to be
            // WebEngine.
            for (String line : ((WebEngine) Shadow.extract(page)).text()) shown.append("\n      ").append(line);
            page.destroy();
        }
        return shown.append("\n   backed out without paying").toString();
    }
}
