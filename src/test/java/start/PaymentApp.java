package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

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
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.nonLocalizedLabel = LABEL;
        shadowOf(context.getPackageManager()).installPackage(info);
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
     * What a person sees when the app hands this intent out: this app (a upi link, or a page handed
     * to it by name) or the phone's browser (a web page) showing the order; null for another intent.
     * Either way the person backs out without paying.
     */
    public static String shows(Intent intent) {
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return null;
        }
        String scheme = String.valueOf(intent.getData().getScheme());
        if (PACKAGE.equals(intent.getPackage()) || scheme.equals("upi")) {
            return LABEL + " shows " + intent.getData() + ", backed out without paying";
        }
        return scheme.startsWith("http") ? "browser shows " + intent.getData() + ", backed out" : null;
    }
}
