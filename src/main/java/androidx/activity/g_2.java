/*
 * Runs two owner-specific actions chosen by id. Id 6 swaps the loading bar for the load-failure
 * view. Id 8 sizes the profile page's bottom padding to the chat bar. fitChatBar is static, so k_2
 * calls it directly as well.
 */
package androidx.activity;

import android.view.View;

import com.galtavik.happy.module.activities.pages.ActivityPageActivity;
import com.galtavik.happy.module.mine.MiUserDetailAnchorFragment;

/**
 * A lambda group of the app (R8 put it in this package): a Runnable posted to the main thread,
 * the id picking what it runs on its owner.
 */
public final class g_2 implements Runnable {
    public final Object owner;
    public final int id;

    public g_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 6: {
                // ActivityPageActivity: the page reported an error of its own.
                ActivityPageActivity activity = (ActivityPageActivity) owner;
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.loadErrorView.setVisibility(View.VISIBLE);
                activity.binding.loadErrorView.showLoadFail();
                return;
            }
            case 8:
                // MiUserDetailAnchorFragment, once laid out: room below the content for the chat bar.
                fitChatBar((MiUserDetailAnchorFragment) owner);
                return;
            default:
                throw new IllegalStateException("g_2 run " + id);
        }
    }

    /** The room at the foot of the scrolled profile is as high as the chat bar over it (guessed). */
    public static void fitChatBar(MiUserDetailAnchorFragment fragment) {
        // The binding may already be gone when the post runs; then nothing is touched.
        if (fragment.binding == null) {
            return;
        }
        View page = fragment.binding.scrollView;
        // A visible bar 144 pixels high gives a bottom padding of 144; a hidden or gone bar gives
        // 0.
        int height = fragment.binding.chatBar.getVisibility() == View.VISIBLE ? fragment.binding.chatBar.getHeight() : 0;
        // Padding is set only when it changes, so repeated calls leave the layout alone.
        if (page.getPaddingBottom() != height) {
            page.setPadding(page.getPaddingLeft(), page.getPaddingTop(), page.getPaddingRight(), height);
        }
    }
}
