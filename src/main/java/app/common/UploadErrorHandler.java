/*
 * Error consumer for the log upload chain. On any failure it deletes the entry for its key from
 * the "LiveLoggerUploading" preferences, so a later upload pass no longer skips that log.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import com.galtavik.happy.MiApp;
import io.reactivex.functions.Consumer;

public final class UploadErrorHandler implements Consumer<Throwable> {

    public final WebRtcLogger logger;
    public final String uploadKey;

    public UploadErrorHandler(WebRtcLogger logger, String uploadKey) {
        this.logger = logger;
        this.uploadKey = uploadKey;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        Log.getStackTraceString(throwable);
        // commit writes synchronously, so the mark is already gone when accept returns.
        MiApp.instance.getSharedPreferences("LiveLoggerUploading", Context.MODE_PRIVATE)
                .edit().remove(this.uploadKey).commit();
    }
}
