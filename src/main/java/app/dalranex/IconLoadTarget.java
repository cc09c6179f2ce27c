/*
 * Receives the lobby icon Drawable once the image load started in LobbyApiCallback completes, and
 * passes it with that callback's fragment to GameCenterFragment.saveAvatarImage.
 */
package app.dalranex;

import android.graphics.drawable.Drawable;

import com.galtavik.happy.module.game.GameCenterFragment;

import target.ResourceTarget;

public final class IconLoadTarget extends ResourceTarget<Drawable> {
    public final LobbyApiCallback callback;

    public IconLoadTarget(LobbyApiCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        GameCenterFragment.saveAvatarImage(callback.fragment, resource);
    }
}
