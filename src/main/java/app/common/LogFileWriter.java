/*
 * Result callback for peer-connection stats. On success it appends the stats text to the logger's
 * response file, creating the file first if needed. Failures are ignored.
 */
package app.common;

import callback.ResultCallback;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class LogFileWriter implements ResultCallback<String> {

    public final WebRtcLogger logger;

    public LogFileWriter(WebRtcLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void onSuccess(String peerConnStats) {
        // With no response file configured, the stats are dropped.
        if (this.logger.responseFile != null) {
            if (!this.logger.responseFile.exists()) {
                try {
                    this.logger.responseFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            File responseFile = this.logger.responseFile;
            try {
                // Append mode keeps earlier samples, so each periodic collection adds to the same
                // file.
                Writer writer = new FileWriter(responseFile, true);
                writer.append(peerConnStats);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
