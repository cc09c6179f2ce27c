/*
 * Success step of a log upload. It reads the storage key from the upload response, takes sid,
 * caller, callee and time from the JSON saved with the log, and files a collection request with
 * them. That request's result goes to SaveLogListener, and any failure goes to UploadErrorHandler,
 * which clears the path's uploading mark.
 */
package app.common;

import com.galtavik.happy.module.api.ApiProvider;

import java.io.File;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class WebRtcLogUploader implements Consumer<ResponseBody> {

    public final WebRtcLogger logger;
    public final String json;
    public final String sessionName;
    public final File logFile;

    public WebRtcLogUploader(WebRtcLogger logger, String json, String sessionName, File logFile) {
        this.logger = logger;
        this.json = json;
        this.sessionName = sessionName;
        this.logFile = logFile;
    }

    @Override
    public final void accept(ResponseBody responseBody) throws Exception {
        // string() consumes the response body, so the body is read only once, here.
        JSONObject response = new JSONObject(responseBody.string());
        String key = response.optString("key");

        // sessionName holds the log path, which is also the key of the uploading mark.
        JSONObject info = new JSONObject(this.json);
        ApiProvider.requestWebRTCLogCollection(key, info.optString("sid"),
                info.optString("caller"), info.optString("callee"),
                info.optLong("time")
            ).subscribe(new SaveLogListener(this, this.sessionName, this.logFile), new UploadErrorHandler(this.logger, this.sessionName), Functions.EMPTY_ACTION);
    }
}
