/*
 * Runs when the log-collection request succeeds and clears that upload's traces in order: the
 * session's key in the logger's preferences, its key in the in-flight preferences, then the log
 * file itself.
 */
package app.common;

import android.content.Context;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * The server registered an uploaded WebRTC log: its session entry and in-flight mark are dropped
 * and the zip deleted, so the next upload pass does not send it again.
 */
public final class SaveLogListener implements Consumer<VCProto.WebrtcLogCollectionResponse> {

    public final WebRtcLogUploader uploader;
    public final String sessionName;
    public final File logFile;

    public SaveLogListener(WebRtcLogUploader uploader, String sessionName, File logFile) {
        this.uploader = uploader;
        this.sessionName = sessionName;
        this.logFile = logFile;
    }

    @Override
    public final void accept(VCProto.WebrtcLogCollectionResponse response) {
        // apply writes to disk in the background; the response's contents are never read.
        WebRtcLogger.getPreferences().edit().remove(sessionName).apply();
        // commit writes synchronously, so the in-flight mark is gone from storage before the file
        // is deleted.
        MiApp.instance.getSharedPreferences("LiveLoggerUploading", Context.MODE_PRIVATE)
                .edit().remove(sessionName).commit();
        logFile.delete();
    }
}
