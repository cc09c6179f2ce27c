/*
 * Turns a prop's file into a playable effect. load wraps decode in a Single that reads and decodes
 * on an io thread and delivers on the main thread, where the callback gets either the effect or
 * the failure. decode picks a URL stream or a local file by the path's prefix and wraps the
 * decoded frames in a FrameSequenceDrawable. PropEffect connects that drawable to the Startable
 * contract, so starting it plays the drawable and the drawable's end reaches whatever listener was
 * set.
 */
package effects;

import android.content.Context;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.util.Pair;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

import anim.ResourceType;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import playback.StartableListener;
import task.Startable;

/**
 * Loads a prop's animation (the path or URL and its type, as CallStatusUtil.resolvePropFiles gives
 * them) off the main thread. The loaded effect is emitted, then handed to the callback ready to
 * start; a file that cannot be read or decoded reports onUnavailable and fails the Single. Animated
 * pictures decode through FrameSequence; SVGA files have no player here (none is served), so they
 * fail to decode and count as unavailable.
 */
public final class PropEffectLoader {
    public final Context context;

    public PropEffectLoader(Context context) {
        this.context = context;
    }

    /**
     * Nothing runs until the Single is subscribed, and each subscription decodes again. Only
     * files.first is read; the type is never consulted. doAfterSuccess hands the effect to onReady
     * after the subscriber has it, on the main thread.
     */
    public Single<PropEffect> load(final Pair<String, ResourceType> files, final StartCallback callback) {
        return Single.fromCallable(() -> decode(files.first))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess(callback::onReady)
                .doOnError(e -> callback.onUnavailable());
    }

    static PropEffect decode(String path) throws Exception {
        // Any path starting with http, https included, is read as a URL; everything else as a
        // local file. If opening fails, the exception leaves before the try, so there is no stream
        // to close.
        InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
        try {
            FrameSequence sequence = FrameSequence.decodeStream(in);
            // A null decode becomes an exception, so the Single fails and onUnavailable runs.
            if (sequence == null) {
                throw new FileNotFoundException("no playable effect in " + path);
            }
            return new PropEffect(new FrameSequenceDrawable(sequence));
        } finally {
            in.close();
        }
    }

    /** A decoded prop animation: its drawable plays once on start. */
    public static final class PropEffect implements Startable, FrameSequenceDrawable.OnFinishedListener {
        public final FrameSequenceDrawable drawable;
        public StartableListener listener;

        PropEffect(FrameSequenceDrawable drawable) {
            this.drawable = drawable;
            // The drawable reports its end here, and onFinished forwards it to the listener.
            drawable.finishedListener = this;
        }

        @Override
        public void setCallback(StartableListener listener) {
            this.listener = listener;
        }

        @Override
        public void start() {
            drawable.start();
        }

        @Override
        public void onFinished(FrameSequenceDrawable finished) {
            // If no listener is set yet, the finish goes unreported.
            if (listener != null) {
                listener.onFinished();
            }
        }
    }
}
