package app.dalranex;

import android.content.Intent;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.game.GameCenterFragment;
import com.galtavik.happy.module.game.MiGameActivity;

import com.trello.rxlifecycle3.LifecycleTransformer;
public final class StartGameTask implements Runnable {
    public final GameCenterFragment activity;
    public final String gameId;
    public final String targetUrl;
    public final String title;
    public final boolean portrait;

    public StartGameTask(GameCenterFragment activity, String gameId, String targetUrl, String title, boolean portrait) {
        this.activity = activity;
        this.gameId = gameId;
        this.targetUrl = targetUrl;
        this.title = title;
        this.portrait = portrait;
    }

    @Override
    public void run() {
        if (null != activity.binding && !activity.binding.refreshLayout.isRefreshing())
            activity.binding.refreshLayout.setRefreshing(true);
        LifecycleTransformer anchor = activity.getAnchor();
        ApiCallback callback = new ApiCallback<Pair<String, String>>() {
            @Override
            public void onFail(String msg) {
                if (null != activity.binding && activity.binding.refreshLayout.isRefreshing())
                    activity.binding.refreshLayout.setRefreshing(false);
                Toast.makeText(MiApp.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Pair<String, String> data) {
                if (null != activity.binding && activity.binding.refreshLayout.isRefreshing())
                    activity.binding.refreshLayout.setRefreshing(false);
                String token = data.first;
                activity.gameState.accountInfo.token = data.first;
                activity.gameState.accountInfo.server = data.second;

                activity.gameState.name = gameId;

                FragmentActivity safeActivity = activity.getSafeActivity();
                if (null != safeActivity) {
                    final String eventName = "event_club_entrance_click";
                    final EventParams params = AnalyticsEvents.newCommonParams();
                    params.put("game_value", activity.gameState.name);
                    AnalyticsEvents.sendEvent(eventName, params);
                    activity.needsRefresh = true;
                    Intent intent = new Intent(safeActivity, MiGameActivity.class);
                    intent.putExtra("target_url", targetUrl);
                    if (null != activity.gameState && null != activity.gameState.accountInfo) {
                        intent.putExtra("game_token", activity.gameState.accountInfo.token);
                        intent.putExtra("language", activity.gameState.accountInfo.language);
                        intent.putExtra("jid", activity.gameState.accountInfo.accountId);
                        intent.putExtra("server", activity.gameState.accountInfo.server);
                    }
                    intent.putExtra("name", activity.gameState.name);
                    intent.putExtra("screen_orientation_portrait", portrait);
                    intent.putExtra("title", title);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
            }
        };
        activity.addCallback(callback);
        ApiHelper.requestStartGameInfo(anchor, callback, gameId);
    }
}
