/*
 * Launches a lobby game when run. It shows the refresh spinner and asks the server for start info
 * for gameId. On success it writes the returned token and server into the fragment's GameSession
 * account, logs an entrance event, and opens MiGameActivity with the account and display settings
 * as extras. On failure it stops the spinner and shows a load-failed toast. The fragment's
 * gameState and its accountInfo must already be set, because the success path writes to them
 * first.
 */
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
    public final GameCenterFragment fragment;
    public final String gameId;
    public final String targetUrl;
    public final String title;
    public final boolean portrait;

    public StartGameTask(GameCenterFragment fragment, String gameId, String targetUrl, String title, boolean portrait) {
        this.fragment = fragment;
        this.gameId = gameId;
        this.targetUrl = targetUrl;
        this.title = title;
        this.portrait = portrait;
    }

    @Override
    public void run() {
        // The spinner is turned on only if it isn't already, so running during a refresh leaves it
        // as is.
        if (null != fragment.binding && !fragment.binding.refreshLayout.isRefreshing())
            fragment.binding.refreshLayout.setRefreshing(true);
        LifecycleTransformer anchor = fragment.getAnchor();
        // The response is a pair: first is the game token, second is the server value.
        ApiCallback callback = new ApiCallback<Pair<String, String>>() {
            @Override
            public void onFail(String msg) {
                if (null != fragment.binding && fragment.binding.refreshLayout.isRefreshing())
                    fragment.binding.refreshLayout.setRefreshing(false);
                Toast.makeText(MiApp.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Pair<String, String> data) {
                if (null != fragment.binding && fragment.binding.refreshLayout.isRefreshing())
                    fragment.binding.refreshLayout.setRefreshing(false);
                String token = data.first;
                fragment.gameState.accountInfo.token = data.first;
                fragment.gameState.accountInfo.server = data.second;

                // Setting name to gameId makes both the analytics event and the name extra carry
                // the requested game.
                fragment.gameState.name = gameId;

                FragmentActivity safeActivity = fragment.getSafeActivity();
                // If the fragment has lost its activity, the session is still updated, but nothing
                // is logged or launched.
                if (null != safeActivity) {
                    final String eventName = "event_club_entrance_click";
                    final EventParams params = AnalyticsEvents.newCommonParams();
                    params.put("game_value", fragment.gameState.name);
                    AnalyticsEvents.sendEvent(eventName, params);
                    // needsRefresh is set only on the path that actually launches a game.
                    fragment.needsRefresh = true;
                    Intent intent = new Intent(safeActivity, MiGameActivity.class);
                    // These extra keys are what MiGameActivity must read. The token and server
                    // come from this response, while language and jid come from the account loaded
                    // with the lobby.
                    intent.putExtra("target_url", targetUrl);
                    if (null != fragment.gameState && null != fragment.gameState.accountInfo) {
                        intent.putExtra("game_token", fragment.gameState.accountInfo.token);
                        intent.putExtra("language", fragment.gameState.accountInfo.language);
                        intent.putExtra("jid", fragment.gameState.accountInfo.accountId);
                        intent.putExtra("server", fragment.gameState.accountInfo.server);
                    }
                    intent.putExtra("name", fragment.gameState.name);
                    intent.putExtra("screen_orientation_portrait", portrait);
                    intent.putExtra("title", title);
                    // FLAG_ACTIVITY_SINGLE_TOP delivers the intent to a MiGameActivity already at
                    // the top of the stack instead of creating a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    fragment.startActivity(intent);
                }
            }
        };
        // The callback is registered with the fragment before the request goes out.
        fragment.addCallback(callback);
        ApiHelper.requestStartGameInfo(anchor, callback, gameId);
    }
}
