/*
 * Runs one of two main-thread actions on its owner, chosen by id. Id 10 ends the page's loading
 * and refresh indicators. Id 12 makes room for the chat bar, then shows a guide overlay that a tap
 * dismisses. Unknown ids throw IllegalStateException.
 */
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
            case 12: {
                // MiUserDetailAnchorFragment, its chat bar set: the guide overlay (hollowLayout) points
                // at the chat button, as the chat's guide does (a_2 task 8).
                MiUserDetailAnchorFragment fragment = (MiUserDetailAnchorFragment) owner;
                // Runs before the null checks below because fitChatBar makes its own binding
                // check.
                g_2.fitChatBar(fragment);
                // The fragment may be detached by the time the post runs, and buildGuides needs
                // its activity.
                if (fragment.binding == null || fragment.getActivity() == null) {
                    return;
                }
                fragment.binding.hollowLayout.setDynamicConstraints(fragment.buildGuides(fragment.getActivity()));
                fragment.binding.hollowLayout.setVisibility(View.VISIBLE);
                // Any tap on the overlay hides it; nothing else here removes it.
                fragment.binding.hollowLayout.setOnClickListener(v -> v.setVisibility(View.GONE));
                return;
            }
            default:
                throw new IllegalStateException("k_2 run " + id);
        }
    }
}
