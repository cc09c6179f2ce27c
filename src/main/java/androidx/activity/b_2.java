/*
 * Runs one of four main-thread actions chosen by id on an untyped owner: reloading a banner page,
 * showing an error state, filling in a default video price, and fixing the status bar offset. Each
 * case casts owner to the type it needs, so a mismatched owner fails with ClassCastException. An
 * unknown id throws IllegalStateException.
 */
package androidx.activity;

import android.view.View;

import app.databinding.BannerBinding;

import com.galtavik.happy.module.activities.pages.ActivityPageActivity;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.mine.MineFragment2;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

/**
 * A lambda group of the app (R8 put it in this package): a Runnable posted to the main thread,
 * the id picking what it runs on its owner.
 */
public final class b_2 implements Runnable {
    public final Object owner;
    public final int id;

    public b_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 9:
                // ActivityBannerCallback: the page asked to be loaded again.
                ((BannerBinding) owner).webView.reload();
                return;
            case 10: {
                // ActivityPageActivity: the page could not be loaded; the error view says why.
                ActivityPageActivity activity = (ActivityPageActivity) owner;
                // The spinner is hidden before the error view appears, so the two never show
                // together.
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.loadErrorView.setVisibility(View.VISIBLE);
                // Network availability picks the message: no connection shows the no-network view,
                // otherwise the generic load failure.
                if (!DeviceUtils.isNetworkAvailable(activity)) {
                    activity.binding.loadErrorView.showNoNetWork();
                } else {
                    activity.binding.loadErrorView.showLoadFail();
                }
                return;
            }
            case 11: {
                // VideoChatFragment: the anchor's price did not come within 5 s; the default one.
                VideoChatFragment fragment = (VideoChatFragment) owner;
                // Only a price still at -1 is replaced, so a price that arrived before this ran is
                // kept.
                if (fragment.videoPrice == -1) {
                    fragment.videoPrice = 30;
                }
                return;
            }
            case 12:
                // MineFragment2, once laid out: its content starts below the status bar (guessed).
                UIHelper.fixStatusBar(((MineFragment2) owner).binding.contentLayout);
                return;
            default:
                throw new IllegalStateException("b_2 run " + id);
        }
    }
}
