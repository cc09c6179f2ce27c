package handler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

public final class MainThreadSchedulers {
    public static final HandlerScheduler mainScheduler;

    static {
        // Any failure, including a null scheduler, is rethrown through ExceptionHelper.wrapOrThrow, so initializing this
        // class fails.
        HandlerScheduler scheduler;
        try {
            scheduler = MainThreadHolder.mainThread;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        mainScheduler = scheduler;
    }

    /**
     * Never returns null.
     */
    public static HandlerScheduler mainThread() {
        HandlerScheduler scheduler = mainScheduler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

    // Holds the scheduler bound to the main looper.
    public static final class MainThreadHolder {
        /**
         * Bound to the main looper, so all work scheduled here runs on the UI thread.
         */
        public static final HandlerScheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
