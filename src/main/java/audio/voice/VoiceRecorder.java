/*
 * Records audio to a new timestamp-named .amr file while a RecordTimer counts down 60 seconds, and
 * on stop reports how long the take lasted. start sets up the MediaRecorder and timer. stop
 * releases them and turns the elapsed time into a RecordResult. Setup or recorder errors release
 * everything and notify the RecordCallback. startTime stays -1 until recording has started.
 */
package audio.voice;

import android.media.MediaRecorder;

import com.galtavik.happy.MiApp;

import java.io.File;

public final class VoiceRecorder implements MediaRecorder.OnErrorListener {

    public RecordCallback callback;
    public RecordTimerListener timerListener;
    public long startTime = -1;
    public String filePath;
    public MediaRecorder mediaRecorder;
    public RecordTimer timer;

    public VoiceRecorder() {
    }

    public final RecordResult stop() {
        release();
        long duration = startTime < 0 ? 0 : System.currentTimeMillis() - startTime;
        // Takes of 1000 ms or less are discarded: 800 ms gives (0, "", -1, false), while 2500 ms
        // gives (2500, filePath, 0, true).
        return duration > 1000 ? new RecordResult(duration, filePath, 0, true)
                : new RecordResult(0, "", -1, false);
    }

    public final void release() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (mediaRecorder != null) {
                // finally frees the recorder even when stop throws; the outer catch then prints
                // that exception.
                try {
                    mediaRecorder.stop();
                } finally {
                    mediaRecorder.release();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void start(String dir) {
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(1);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioEncodingBitRate(4000);
            // MediaRecorder needs this order: source, then output format, then encoder, then
            // output file and prepare before start.
            mediaRecorder.setOutputFormat(3);
            mediaRecorder.setAudioEncoder(1);
            mediaRecorder.setOnErrorListener(this);
            // Each take gets a new name from the current millisecond time, e.g. dir/12345.amr.
            filePath = dir + File.separator + System.currentTimeMillis() + ".amr";
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = System.currentTimeMillis();
            timer = new RecordTimer(this);
            timer.start();
        } catch (Exception e) {
            // Setup failures are printed, the recorder is released and the callback is told.
            e.printStackTrace();
            // Clears an earlier take's start time so that a later stop returns the failed result.
            startTime = -1;
            release();
            if (callback != null) {
                callback.onRecordError();
            }
        }
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int i, int i2) {
        File file = new File(MiApp.instance.getFilesDir(), filePath);
        if (file.exists()) {
            file.delete();
        }
        release();
        if (callback != null) {
            callback.onRecordError();
        }
    }

    public final static class RecordResult {

        public final long duration;
        public final String filePath;
        public final int status;
        public final boolean success;

        public RecordResult(long duration, String filePath, int status, boolean success) {
            this.duration = duration;
            this.filePath = filePath;
            this.status = status;
            this.success = success;
        }
    }
}
