/*
 * Turns a pull-to-refresh in the game lobby into a new lobby info request whose result
 * LobbyApiCallback applies to the fragment.
 */
package app.dalranex;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.game.GameCenterFragment;

import com.trello.rxlifecycle3.LifecycleTransformer;
public final class LobbyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GameCenterFragment fragment;

    public LobbyRefreshListener(GameCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The fragment's lifecycle transformer goes with the request so it is bound to the
        // fragment's lifecycle.
        LifecycleTransformer anchor = fragment.getAnchor();
        LobbyApiCallback callback = new LobbyApiCallback(fragment);
        // The callback is registered with the fragment before the request is sent, as
        // StartGameTask also does.
        fragment.addCallback(callback);
        ApiHelper.requestGameLobbyInfo(anchor, callback);
    }
}
