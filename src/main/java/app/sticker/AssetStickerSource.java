/*
 * Emits the file names in a fixed asset folder once, then completes; StickerListMapper builds its
 * thumbnail URLs from the same folder.
 */
package app.sticker;

import android.content.Context;
import android.content.res.AssetManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AssetStickerSource implements ObservableOnSubscribe<String[]> {

    public AssetStickerSource(Context context) {
        this.context = context;
    }

    public final Context context;

    @Override
    public final void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
        AssetManager manager = context.getAssets();
        try {
            String[] stickers = manager.list("message_sticker.classic.en.videochat");
            emitter.onNext(stickers);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
