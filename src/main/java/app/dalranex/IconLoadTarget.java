package app.dalranex;

import android.graphics.drawable.Drawable;

import com.galtavik.happy.module.game.GameCenterFragment;

import n3.h_2;

public final class IconLoadTarget extends h_2<Drawable> {
    public final LobbyApiCallback callback;

    public IconLoadTarget(LobbyApiCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void c(Drawable resource) {
        GameCenterFragment.saveAvatarImage(callback.activity, resource);
    }
}
