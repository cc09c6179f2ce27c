/*
 * Groups unrelated helpers. c and g concatenate text with a value, and g writes the result to the
 * debug log. apply turns a Throwable into an Integer by handing it to
 * ApiProvider.invokeUpiResolveFallback.
 */
package android.support.v4.media;

import android.util.Log;

import com.galtavik.happy.module.api.ApiProvider;

import io.reactivex.functions.Function;

/**
 * Small helpers of the app that stand under one name: text joined with a number or a value, and
 * the UPI check's fallback.
 */
public final class a_2 implements Function<Throwable, Integer> {

    /** The text followed by the number, e.g. "Flow-" and 2 give "Flow-2". */
    public static String c(String text, int number) {
        return text + number;
    }

    /** Logs the text followed by the value under the tag. */
    public static void g(String text, Object value, String tag) {
        // The tag comes last in this method's parameters but first in Log.d.
        Log.d(tag, text + value);
    }

    /** ApiProvider.createUpiResolveObservable: a failed or timed-out UPI check gives its code. */
    @Override
    public Integer apply(Throwable error) {
        return ApiProvider.invokeUpiResolveFallback(error);
    }
}
