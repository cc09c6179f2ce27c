package ui.gift;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the app's background jobs and API calls: the work on the io scheduler, the results on the
 * main thread, cut off with the screen when an anchor (or a lifecycle provider) is given, and
 * handed to the given handlers. Each call returns its subscription. Errors with no handler go to
 * RxJavaPlugins' error handler.
 *
 * It is also the base of the mapping steps those jobs run (apply, overridden by each subclass).
 */
public class ApiExecutor<I, O> implements Function<I, O> {
    /** The browser chosen for custom tabs, set by the browser payment page. */
    public static String customTabsPackage;

    /** A mapping step overrides this; the base class maps nothing. */
    @Override
    public O apply(I value) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " maps nothing");
    }

    private static <T> Observable<T> schedule(Observable<T> source, ObservableTransformer anchor) {
        Observable<T> scheduled = source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return anchor == null ? scheduled : scheduled.compose(anchor);
    }

    private static Completable schedule(Completable source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Disposable execute(Observable<T> source) {
        return schedule(source, null).subscribe();
    }

    public static <T> Disposable execute(Observable<T> source, Consumer<? super T> onNext) {
        return schedule(source, null).subscribe(onNext);
    }

    public static <T> Disposable execute(Observable<T> source, Consumer<? super T> onNext,
                                         Consumer<? super Throwable> onError) {
        return schedule(source, null).subscribe(onNext, onError);
    }

    public static <T> Disposable execute(Observable<T> source, LifecycleTransformer anchor,
                                         Consumer<? super T> onNext) {
        return schedule(source, anchor).subscribe(onNext);
    }

    public static <T> Disposable execute(Observable<T> source, ObservableTransformer anchor,
                                         Consumer<? super T> onNext,
                                         Consumer<? super Throwable> onError) {
        return schedule(source, anchor).subscribe(onNext, onError);
    }

    public static Disposable execute(Completable source, Action onComplete,
                                     Consumer<? super Throwable> onError) {
        return schedule(source).subscribe(onComplete, onError);
    }

    /** The value is dropped: onComplete runs once the job has its value. */
    public static <T> Disposable execute(Single<T> source, Action onComplete,
                                         Consumer<? super Throwable> onError) {
        return schedule(source.ignoreElement()).subscribe(onComplete, onError);
    }

    public static <T> Disposable executeAsync(Observable<T> source, Consumer<? super T> onNext,
                                              Consumer<? super Throwable> onError) {
        return execute(source, onNext, onError);
    }

    public static <T> Disposable executeBound(Observable<T> source, ObservableTransformer anchor,
                                              Consumer<? super T> onNext,
                                              Consumer<? super Throwable> onError) {
        return execute(source, anchor, onNext, onError);
    }

    public static Disposable executeCompletable(Completable source, Action onComplete,
                                                Consumer<? super Throwable> onError) {
        return execute(source, onComplete, onError);
    }

    public static <T> Disposable executeObservable(Observable<T> source, Consumer<? super T> onNext,
                                                   Consumer<? super Throwable> onError) {
        return execute(source, onNext, onError);
    }

    public static <T> Disposable executeOnNext(Observable<T> source, ObservableTransformer anchor,
                                               Consumer<? super T> onNext) {
        return schedule(source, anchor).subscribe(onNext);
    }

    public static <T> Disposable executeWithAnchor(Observable<T> source, ObservableTransformer anchor,
                                                   Consumer<? super T> onNext) {
        return schedule(source, anchor).subscribe(onNext);
    }

    public static <T> Disposable executeWithCallback(Observable<T> source, Consumer<? super T> onNext) {
        return execute(source, onNext);
    }

    public static <T> Disposable executeWithCallbacks(Observable<T> source, Consumer<? super T> onNext,
                                                      Consumer<? super Throwable> onError) {
        return execute(source, onNext, onError);
    }

    /** Ends with the provider's lifecycle (the screen that gives it). */
    public static <T> Disposable executeWithLifecycle(Observable<T> source, LifecycleProvider<?> provider,
                                                      Consumer<? super T> onNext,
                                                      Consumer<? super Throwable> onError) {
        return execute(source, provider.bindToLifecycle(), onNext, onError);
    }

    public static <T> Disposable executeWithLifecycle(Observable<T> source, ObservableTransformer anchor,
                                                      Consumer<? super T> onNext) {
        return schedule(source, anchor).subscribe(onNext);
    }

    public static <T> Disposable request(Observable<T> source, ObservableTransformer anchor,
                                         Consumer<? super T> onNext,
                                         Consumer<? super Throwable> onError) {
        return execute(source, anchor, onNext, onError);
    }

    public static <T> Disposable submit(Observable<T> source, Consumer<? super T> onNext,
                                        Consumer<? super Throwable> onError) {
        return execute(source, onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext) {
        return execute(source, onNext);
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return execute(source, onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> source, ObservableTransformer anchor,
                                           Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return execute(source, anchor, onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> source, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError, Action onComplete) {
        return schedule(source, null).subscribe(onNext, onError, onComplete);
    }

    public static Disposable subscribe(Completable source, Action onComplete,
                                       Consumer<? super Throwable> onError) {
        return execute(source, onComplete, onError);
    }

    public static <T> Disposable subscribeWithAction(Observable<T> source, Consumer<? super T> onNext,
                                                     Consumer<? super Throwable> onError,
                                                     Action onComplete) {
        return subscribe(source, onNext, onError, onComplete);
    }

    public static <T> Disposable subscribeWithError(Observable<T> source, Consumer<? super T> onNext,
                                                    Consumer<? super Throwable> onError) {
        return execute(source, onNext, onError);
    }

    public static <T> Disposable subscribeWithLifecycle(Observable<T> source, ObservableTransformer anchor,
                                                        Consumer<? super T> onNext,
                                                        Consumer<? super Throwable> onError) {
        return execute(source, anchor, onNext, onError);
    }

    /**
     * True when some app other than a plain browser handles the intent's address (an activity
     * whose filter names data authorities and paths), so the link should not go to a custom tab.
     */
    public static boolean hasSpecializedHandler(Context context, Intent intent) {
        try {
            List<ResolveInfo> handlers = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            if (handlers == null) {
                return false;
            }
            for (ResolveInfo info : handlers) {
                IntentFilter filter = info.filter;
                if (filter != null && filter.countDataAuthorities() > 0
                        && filter.countDataPaths() > 0 && info.activityInfo != null) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return false;
    }
}
