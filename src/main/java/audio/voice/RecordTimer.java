/*
 * Counts down a 60-second recording limit in 1-second ticks. It forwards only the last five
 * seconds and the end to the recorder's timer listener.
 */
package audio.voice;

import android.os.CountDownTimer;

public final class RecordTimer extends CountDownTimer {

    public final VoiceRecorder recorder;

    public RecordTimer(VoiceRecorder recorder) {
        super(60000L, 1000L);
        this.recorder = recorder;
    }

    @Override
    public final void onFinish() {
        if (recorder.timerListener != null) {
            recorder.timerListener.onTick(0L);
            recorder.timerListener.onFinish();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole seconds left, rounded down: 4999 ms gives 4.
        int i = (int) (millisUntilFinished / 1000L);
        if (i <= 5) {
            if (recorder.timerListener != null) {
                recorder.timerListener.onTick(i);
            }
        }
    }
}
