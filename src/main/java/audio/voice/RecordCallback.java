package audio.voice;

/**
 * Told when the recorder fails while a clip is being recorded; the unfinished clip is already
 * deleted.
 */
public interface RecordCallback {
    void onRecordError();
}
