/*
 * Turns an entry icon's address into a ChatEntryResult. load runs fetch on an io thread and hands
 * the result, or any failure, to the callback on the main thread. fetch downloads the picture into
 * Glide's file cache, reads only its dimensions and derives the height to width ratio. bind then
 * gives the built entry's icon its id. fetch blocks, so it must only run off the main thread, as
 * load arranges.
 */
package animation;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;

import app.listeners.ViewCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;

/**
 * Loads an activity entry's icon (its banner, page or chat entry picture) before the entry is built:
 * the picture is fetched into the image cache off the main thread, and the callback gets it on the
 * main thread while the activity lives. bind gives the built icon the id its clicks are told by.
 */
public final class EntryAnimator {

    private EntryAnimator() {
    }

    /** A loaded entry icon: its address, its cached file and its height to width ratio. */
    public static final class ChatEntryResult {
        public final String url;
        public final File file;
        public final float value;

        public ChatEntryResult(String url, File file, float value) {
            this.url = url;
            this.file = file;
            this.value = value;
        }
    }

    /**
     * The Disposable is not kept; bindUntilEvent(DESTROY) ends the stream instead, so neither
     * callback method runs after the activity is destroyed.
     */
    @SuppressLint("CheckResult")
    public static void load(RxAppCompatActivity activity, String url, BasePresenter.LoadCallback callback) {
        Observable.fromCallable(() -> fetch(activity, url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(callback::onLoaded, callback::onError);
    }

    public static ChatEntryResult fetch(RxAppCompatActivity activity, String url) throws Exception {
        // submit().get() blocks until Glide has the file, and a load failure comes out as the
        // Future's ExecutionException, which load passes to onError.
        File file = Glide.with(activity.getApplicationContext()).asFile().load(url).submit().get();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so no pixel memory is allocated; the size lands in outWidth
        // and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // A file the decoder can't read leaves the sizes at -1 or 0, so it fails here instead of
        // giving a zero or infinite ratio.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + url);
        }
        // For a picture 800 wide and 1200 high the value is 1200 / 800 = 1.5.
        return new ChatEntryResult(url, file, (float) options.outHeight / options.outWidth);
    }

    /**
     * The icon (entryView, or the layout's first view) takes viewId, so the entry's click handler
     * knows it.
     */
    public static void bind(ChatEntryResult result, ViewGroup layout, int viewId, ViewCallback callback, View entryView) {
        // With no entryView the layout's first child is used; an empty layout leaves nothing to
        // tag.
        View icon = entryView != null ? entryView : layout.getChildAt(0);
        if (icon != null) {
            icon.setId(viewId);
        }
    }
}
