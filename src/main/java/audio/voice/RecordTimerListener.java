/*
 * Receives the recording countdown's last seconds and its end.
 */
package audio.voice;

public interface RecordTimerListener {
    void onTick(long j);

    void onFinish();
}
