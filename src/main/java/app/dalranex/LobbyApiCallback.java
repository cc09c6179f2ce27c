/*
 * Handles the lobby info request started by LobbyRefreshListener. A failure only stops the refresh
 * spinner. Success stores the returned GameSession on the fragment, starts an icon load whose
 * result IconLoadTarget saves, and reloads the game, but only while the fragment still has an
 * activity.
 */
package app.dalranex;

import androidx.fragment.app.FragmentActivity;

import android.graphics.drawable.Drawable;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.game.GameCenterFragment;

import image.ImageLoader;

public final class LobbyApiCallback implements ApiCallback {
    public final GameCenterFragment fragment;

    public LobbyApiCallback(GameCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String resId) {
        // The spinner is reset only if it is showing, so a failure outside a pull-to-refresh
        // leaves the layout untouched.
        if (null != fragment.binding && fragment.binding.refreshLayout.isRefreshing())
            fragment.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object data) {
        // The request must deliver a GameSession here; any other type throws ClassCastException.
        GameSession gameSession = (GameSession) data;
        fragment.gameState = gameSession;
        FragmentActivity safeActivity = fragment.getSafeActivity();
        // Without an activity, neither the icon load nor reloadGame runs, although gameState has
        // already been replaced.
        if (null != safeActivity) {
            // 加载图片,加载完成后交给页面处理
            if (null != fragment.gameState && null != fragment.gameState.iconUrl) {
                com.bumptech.glide.RequestBuilder<Drawable> args = com.bumptech.glide.Glide.with(safeActivity)
                        .load(fragment.gameState.iconUrl)
                        .apply(ImageLoader.defaultOptions())
                        .apply(new com.bumptech.glide.request.RequestOptions().set(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE));

                // The icon loads asynchronously, and reloadGame below runs without waiting for it.
                args.into(new IconLoadTarget(this));
            }

            fragment.reloadGame();
        }
    }
}
