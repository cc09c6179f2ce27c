/*
 * Click handler that opens MiBillingActivity from the held activity, with the extra "source" set
 * to "Learn_more".
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.billing.ui.vip.MiBillingActivity;

public final class OpenBillingListener implements View.OnClickListener {

    public final Activity activity;

    public OpenBillingListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity itself is the launch context, so no new-task flag is needed.
        Intent intent = new Intent(activity, MiBillingActivity.class);
        intent.putExtra("source", "Learn_more");
        activity.startActivity(intent);
    }
}
