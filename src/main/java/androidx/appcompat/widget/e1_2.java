/*
 * Dispatches five main-thread actions by id, each casting the untyped owner to the type its case
 * expects. They show a loaded banner page, toast a load failure, show the anchor's media on the
 * ringing screen, release a call's renderers and reveal the payment-history guide. An unknown id
 * throws IllegalStateException.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Toast;

import app.chat.entry.ActivityBannerCallback;
import app.prefs.ConfigPreferences;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.live.fragment.WebRtcCallFragment;
import com.galtavik.happy.module.mine.MineFragment2;

/**
 * A lambda group of the app (R8 put it in this package): a Runnable posted to the main thread,
 * the id picking what it runs on its owner.
 */
public final class e1_2 implements Runnable {
    public final Object owner;
    public final int id;

    public e1_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 11: {
                // ActivityBannerCallback: the page told the bridge it is ready; its content shows.
                ActivityBannerCallback callback = (ActivityBannerCallback) owner;
                // The progress and empty views are hidden as the web view appears, so only the
                // content remains.
                callback.binding.progressBar.setVisibility(View.GONE);
                callback.binding.emptyView.setVisibility(View.GONE);
                callback.binding.webView.setVisibility(View.VISIBLE);
                return;
            }
            case 13:
                // GameWebListener: the banner page failed to load (owner: the LoadError).
                Toast.makeText(MiApp.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
                return;
            case 14:
                // VideoChatFragment, once laid out (not for the connecting screen): the ringing
                // screen shows the anchor's media (showAnchorMedia, which nothing else calls).
                VideoChatFragment.showAnchorMedia((VideoChatFragment) owner);
                return;
            case 15:
                // WebRtcCallFragment: the call ended from this side; its renderers are released.
                ((WebRtcCallFragment) owner).releaseCall();
                return;
            case 16: {
                // MineFragment2, once laid out: the payment-history guide shows, once.
                MineFragment2 fragment = (MineFragment2) owner;
                fragment.binding.guideLayout.setVisibility(View.VISIBLE);
                fragment.binding.paymentHistoryGuide.setVisibility(View.VISIBLE);
                // The flag is written right after the guide is shown, so any reader of
                // has_show_pay_history_guide then treats the guide as shown.
                ConfigPreferences.getInstance().putBoolean("has_show_pay_history_guide", true);
                return;
            }
            default:
                throw new IllegalStateException("e1_2 run " + id);
        }
    }
}
