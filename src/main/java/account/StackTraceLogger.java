/*
 * Error consumer that formats a Throwable's stack trace with Log.getStackTraceString.
 */
package account;

import android.util.Log;

import io.reactivex.functions.Consumer;
public final class StackTraceLogger implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable th) throws Exception {
        Log.getStackTraceString(th);
    }
}
