/*
 * Receives WebRTC log lines as a Loggable and hands each one to a LogHandler, which buffers it and
 * writes to disk on its own thread. The static helpers are the file operations the handler calls.
 * flushBuffer appends the in-memory buffer to logFile, and zipLogFile packs a log into a sibling
 * .zip and removes the original. getPreferences opens the LiveLogger store that maps log paths to
 * their upload details.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.IoUtils;

import app.files.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.zip.ZipOutputStream;

import org.webrtc.Loggable;
import org.webrtc.Logging;

public final class WebRtcLogger implements Loggable {

    /**
     * Buffer length in chars (65536) above which LogHandler flushes immediately.
     */
    static final int MAX_BUFFER_SIZE = 1024 * 64;
    /**
     * Period in milliseconds of the self-rescheduling MSG_FLUSH loop.
     */
    static final int FLUSH_DELAY = 1_000;
    /**
     * Message codes dispatched by LogHandler.handleMessage.
     */
    static final int MSG_LOG = 0x10;
    static final int MSG_FLUSH = 0x11;
    static final int MSG_GET_STATS = 0x12;
    static final int MSG_UPLOAD = 0x13;
    /**
     * While this is null, onLogMessage drops every line.
     */
    public LogHandler handler;
    /**
     * Its interval sets the delay between MSG_GET_STATS runs.
     */
    public VCProto.WebrtcLogCollectionProperty collectionProperty;
    public boolean enabled;
    public File logFile;
    public File responseFile;
    public File cacheFile;
    public final StringBuilder buffer = new StringBuilder();

    /**
     * Appends the pending text to logFile and empties the buffer. With no logFile it returns and
     * leaves the buffer as is.
     */
    public static void flushBuffer(WebRtcLogger logger) {
        try {
            if (logger.logFile == null || logger.buffer == null) {
                return;
            }

            if (logger.buffer.length() > 0) {
                try {
                    Writer writer = new FileWriter(logger.logFile, true);
                    writer.append(logger.buffer.toString());
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The buffer is emptied even when the write threw, so those lines are not written
                // again.
                logger.buffer.delete(0, logger.buffer.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SharedPreferences getPreferences() {
        Context context = MiApp.instance;
        return context.getSharedPreferences("LiveLogger", Context.MODE_PRIVATE);
    }

    /**
     * Writes a sibling zip next to logPath (for example, "/x/call" becomes "/x/call.zip"), then
     * deletes the source recursively once the stream is closed.
     */
    public static void zipLogFile(String logPath) {
        File file = new File(logPath);
        File logFile = new File(logPath + ".zip");
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(logFile), 1024 * 1024));
            IoUtils.addFileToZip(file, zos, "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(zos);
        }
        FileUtils.deleteRecursively(file);
        logFile.length();
    }

    @Override
    public final void onLogMessage(String message, Logging.Severity severity, String tag) {
        // Each line becomes "[SEVERITY] (tag) message"; LogHandler adds the trailing newline.
        String log = "[" + severity + "] (" + tag + ") " + message;
        try {
            if (!this.enabled || this.handler == null) {
                return;
            }

            Message msg = Message.obtain();
            msg.what = MSG_LOG;
            msg.obj = log;
            // Posting the string moves all buffering to the handler thread, so the WebRTC logging
            // thread never touches the buffer or the files.
            this.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
