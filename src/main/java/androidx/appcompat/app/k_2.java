package androidx.appcompat.app;

import android.view.View;

import androidx.activity.g_2;

import com.galtavik.happy.module.activities.pages.ActivityPageActivity;
import com.galtavik.happy.module.mine.MiUserDetailAnchorFragment;

/**
 * A lambda group of the app (R8 put it in this package): a Runnable posted to the main thread,
 * the id picking what it runs on its owner.
 */
public final class k_2 implements Runnable {
    public final Object owner;
    public final int id;

    public k_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 10: {
                // ActivityPageActivity: the page finished loading.
                ActivityPageActivity activity = (ActivityPageActivity) owner;
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.webContainer.setRefreshing(false);
                return;
            }
            case 12:
                // MiUserDetailAnchorFragment: the chat bar changed; the room kept for it follows.
                g_2.fitChatBar((MiUserDetailAnchorFragment) owner);
                return;
            default:
                throw new IllegalStateException("k_2 run " + id);
        }
    }
}
