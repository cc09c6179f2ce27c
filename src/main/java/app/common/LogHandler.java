/*
 * Runs on the logger's HandlerThread and does all of its buffering, file writing, stats polling
 * and uploading one message at a time, so buffer appends and flushes never overlap. Log messages
 * fill the buffer, and a self-rescheduling flush message writes it to disk every second. A stats
 * message repeats at the configured interval. The upload message ends both loops, zips and uploads
 * every recorded log, and quits the thread.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import rtc.RtcClient;
import app.rtc.StatsReportObserver;

import com.galtavik.apprtc.RtcPeer;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiProvider;

import java.io.File;
import java.util.Map;

import org.webrtc.PeerConnection;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.schedulers.Schedulers;

public final class LogHandler extends Handler {

    public final WebRtcLogger logger;
    public final HandlerThread thread;

    public LogHandler(WebRtcLogger logger, Looper looper, HandlerThread thread) {
        super(looper);
        this.logger = logger;
        this.thread = thread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WebRtcLogger.MSG_LOG: {
                try {
                    String log = (String) msg.obj;
                    this.logger.buffer.append(log);
                    // Each entry ends in exactly one newline, whether or not the message brought
                    // its own.
                    if (!log.endsWith("\n")) {
                        this.logger.buffer.append("\n");
                    }

                    // Past 65536 chars the buffer is flushed at once instead of waiting for the
                    // timer.
                    if (this.logger.buffer.length() > WebRtcLogger.MAX_BUFFER_SIZE) {
                        WebRtcLogger.flushBuffer(this.logger);

                        // Dropping the pending flush and posting a fresh one restarts the
                        // one-second timer and keeps a single flush message queued.
                        removeMessages(WebRtcLogger.MSG_FLUSH);
                        sendEmptyMessageDelayed(WebRtcLogger.MSG_FLUSH, WebRtcLogger.FLUSH_DELAY);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case WebRtcLogger.MSG_FLUSH: {
                WebRtcLogger.flushBuffer(this.logger);
                // Reposting itself keeps the flush loop running until MSG_UPLOAD clears the queue.
                sendEmptyMessageDelayed(WebRtcLogger.MSG_FLUSH, WebRtcLogger.FLUSH_DELAY);
                break;
            }
            case WebRtcLogger.MSG_GET_STATS: {
                // Collect peer connection stats and append them to the response file
                LogFileWriter statsWriter = new LogFileWriter(this.logger);
                // Each link on the way to the peer connection may be missing. Stats are requested
                // only when the whole chain exists.
                RtcClient rtcClient = VideoCallRenderer.instance.rtcClient;
                if (rtcClient != null) {
                    StringResultCallback callback = new StringResultCallback(statsWriter);
                    RtcPeer peer = rtcClient.peer;
                    if (peer != null) {
                        PeerConnection peerConnection = peer.peerConnection;
                        if (peerConnection != null) {
                            peerConnection.getStats(new StatsReportObserver(rtcClient, callback));
                        }
                    }
                }
                // Reposts even when no stats were requested, so polling continues while the
                // connection is absent.
                sendEmptyMessageDelayed(WebRtcLogger.MSG_GET_STATS, this.logger.collectionProperty.interval);
                break;
            }
            case WebRtcLogger.MSG_UPLOAD: {
                WebRtcLogger.flushBuffer(this.logger);
                // Clearing every pending message stops the flush and stats loops before the thread
                // quits.
                removeCallbacksAndMessages(null);
                String sessionName = (String) msg.obj;
                // Zips the current session's log; zipLogFile deletes the raw file afterward.
                WebRtcLogger.zipLogFile(sessionName);
                // Each stored entry maps a log path to the JSON call details used later in the
                // upload report. Every stored path is processed here, not just the current
                // session.
                for (Map.Entry<String, ?> entry : WebRtcLogger.getPreferences().getAll().entrySet()) {
                    String logPath = entry.getKey();
                    {
                        File logFile = new File(logPath + ".zip");
                        // A path with neither a zip nor a raw file is removed from the store. A
                        // raw file without a zip is zipped now.
                        if (!logFile.exists()) {
                            if (!new File(logPath).exists()) {
                                WebRtcLogger.getPreferences().edit().remove(logPath).apply();
                                continue;
                            } else {
                                WebRtcLogger.zipLogFile(logPath);
                            }
                        }

                        // A path marked in LiveLoggerUploading is skipped. UploadErrorHandler
                        // removes the mark on failure, so a later pass retries that path.
                        if (MiApp.instance.getSharedPreferences("LiveLoggerUploading", Context.MODE_PRIVATE)
                                .contains(logPath)) {
                            continue;
                        }

                        // commit stores the mark synchronously before the request starts, so any
                        // following pass already sees it.
                        MiApp.instance.getSharedPreferences("LiveLoggerUploading", Context.MODE_PRIVATE)
                                .edit().putInt(logPath, 0).commit();

                        String json = (String) entry.getValue();

                        // The upload runs on the io scheduler. The response goes to
                        // WebRtcLogUploader and errors go to UploadErrorHandler, both keyed by the
                        // log path.
                        new ObservableHide<>(ApiProvider.uploadLogFile(logFile)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io()))
                                .subscribe(new WebRtcLogUploader(logger, json, logPath, logFile), new UploadErrorHandler(logger, logPath), Functions.EMPTY_ACTION);
                    }
                }
                // quitSafely lets messages that are already due finish and then ends the looper,
                // after which posts to this handler are rejected.
                this.thread.quitSafely();
                break;
            }
            default:
                break;
        }
    }
}
