/*
 * Image load callback for the chat entry icon. When the drawable is ready it is not used directly:
 * a ViewRunnable of kind 1, carrying the presenter, anchor and entry view, is posted to the entry
 * view so the follow-up runs later on the UI thread. Load failures are ignored.
 */
package app.chat.entry;

import com.galtavik.happy.module.activities.view.ChatEntryView;
import imageloader.ImageLoadCallback;
import com.bumptech.glide.load.engine.GlideException;
import runnables.ViewRunnable;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ChatEntryIconCallback implements ImageLoadCallback<Drawable> {
    public final GiftEntryPresenter entry;
    public final ChatEntryView entryView;
    public final View anchor;

    public ChatEntryIconCallback(View anchor, GiftEntryPresenter entry, ChatEntryView entryView) {
        this.entry = entry;
        this.entryView = entryView;
        this.anchor = anchor;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        GiftEntryPresenter presenter = entry;
        View anchor = this.anchor;
        ChatEntryView view = entryView;
        view.post(new ViewRunnable(1, presenter, anchor, view));
    }

    @Override
    public final void onLoadFailed(GlideException e) {

    }
}
