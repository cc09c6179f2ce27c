package app.dalranex;

import androidx.fragment.app.FragmentActivity;

import android.graphics.drawable.Drawable;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.game.GameCenterFragment;

import image.ImageLoader;

public final class LobbyApiCallback implements ApiCallback {
    public final GameCenterFragment activity;

    public LobbyApiCallback(GameCenterFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String resId) {
        if (null != activity.binding && activity.binding.w.isRefreshing())
            activity.binding.w.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object data) {
        GameSession gameSession = (GameSession) data;
        activity.gameState = gameSession;
        FragmentActivity safeActivity = activity.getSafeActivity();
        if (null != safeActivity) {
            // 加载图片,加载完成后交给页面处理
            if (null != activity.gameState && null != activity.gameState.iconUrl) {
                com.bumptech.glide.m_2<Drawable> args = com.bumptech.glide.b_2.d(safeActivity).e(safeActivity)
                        .k(activity.gameState.iconUrl)
                        .u(ImageLoader.defaultOptions())
                        .u(new m3.h_2().n(e3.m_2.i, Boolean.FALSE));

                args.y(new IconLoadTarget(this), null, args, q3.e_2.a);
            }

            activity.reloadGame();
        }
    }
}
