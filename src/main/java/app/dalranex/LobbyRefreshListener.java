package app.dalranex;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.game.GameCenterFragment;

import com.trello.rxlifecycle3.LifecycleTransformer;
public final class LobbyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GameCenterFragment activity;

    public LobbyRefreshListener(GameCenterFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        LifecycleTransformer anchor = activity.getAnchor();
        LobbyApiCallback callback = new LobbyApiCallback(activity);
        activity.addCallback(callback);
        ApiHelper.requestGameLobbyInfo(anchor, callback);
    }
}
