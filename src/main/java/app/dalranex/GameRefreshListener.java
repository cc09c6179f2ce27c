/*
 * Lets a swipe-to-refresh gesture on the game screen reload the game page through the activity's
 * loadGameUrl.
 */
package app.dalranex;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.module.game.MiGameActivity;

public final class GameRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MiGameActivity activity;

    public GameRefreshListener(MiGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadGameUrl();
    }
}
