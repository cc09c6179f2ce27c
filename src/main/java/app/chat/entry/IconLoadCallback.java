/*
 * Glide listener for the main entry icon. On success it posts a follow-up task, built with itself
 * and the binding, onto the entry view's queue. On failure it clears pending on the owner's
 * ResultPagePresenter.
 */
package app.chat.entry;

import app.databinding.ChatEntryBinding2;

import android.graphics.drawable.Drawable;

public final class IconLoadCallback implements imageloader.ImageLoadCallback<Drawable> {

    public final ChatEntryBinding2 binding;
    public final MainEntryCallback owner;

    public IconLoadCallback(MainEntryCallback owner, ChatEntryBinding2 binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        ChatEntryBinding2 b = binding;
        b.entryView.post(new com.facebook.z_2(11, this, b));
    }

    @Override
    public void onLoadFailed(com.bumptech.glide.load.engine.GlideException ignored) {
        owner.presenter.pending = false;
    }

}
