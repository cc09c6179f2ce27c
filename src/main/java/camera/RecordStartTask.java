/*
 * Starts a recording on preview.recorder when it is in state 3. It creates the MediaOutput and a
 * VideoEncoder at the recorder's size, then sets up audio. With an audio path, the file is
 * extracted in a loop, played through an AudioTrack and decoded on its own thread; without one, an
 * AudioRecorder writes into the output. After notifying the output's listeners it sets state 1,
 * which drawFrame checks before sending frames to the encoder.
 */
package camera;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.galtavik.happy.module.camera.MiCameraActivity;

import record.AudioDecodeThread;
import record.AudioExtractor;
import record.AudioRecorder;
import record.AudioSource;
import record.BaseExtractor;
import record.MediaOutput;
import record.RecordListener;
import record.VideoEncoder;
import record.VideoRecorder;

import audio.AudioPlayer;
import audio.WriterSink;

import java.util.HashSet;

public final class RecordStartTask implements Runnable {
    public final CameraPreview preview;

    public final MediaOutput.MediaOutputCallback activity;
    public final String videoPath;
    public final String audioPath;

    public RecordStartTask(CameraPreview p, MiCameraActivity activity, String video) {
        preview = p;
        this.activity = activity;
        videoPath = video;
        audioPath = null;
    }

    @Override
    public final void run() {
        VideoRecorder recorder = preview.recorder;
        recorder.callback = activity;
        String audio = audioPath;
        String video = videoPath;
        // Runs under the recorder's monitor; in any other state, the state is logged and nothing
        // starts.
        synchronized (recorder) {
            if (recorder.state != 3) {
                recorder.logger.error("state error:" + recorder.state);
            } else {
                MediaOutput output = recorder.output = new MediaOutput(video, recorder.callback);
                recorder.encoder = new VideoEncoder(output, recorder.width, recorder.height);
                if (!TextUtils.isEmpty(audio)) {
                    AudioExtractor extractor = new AudioExtractor(audio);
                    recorder.audioExtractor = extractor;
                    extractor.looping = true;
                    extractor.prepare();
                    AudioPlayer player = recorder.audioPlayer = new AudioPlayer();
                    BaseExtractor source = recorder.audioExtractor;
                    MediaFormat trackFormat = source.extractor.getTrackFormat(source.trackIndex);
                    int sampleRate = trackFormat.getInteger("sample-rate");
                    int channelCount = trackFormat.getInteger("channel-count");
                    int channelConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
                    // Bytes = channels * 882 * 8, e.g. 14112 for stereo and 7056 for mono.
                    int bufferSize = channelCount * 88200 / 100 * 8;
                    AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                            AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
                    // If play() fails, the error is printed and the track is still handed to the
                    // player.
                    try {
                        track.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    player.track = track;
                    AudioExtractor decoder = recorder.audioExtractor;
                    decoder.player = recorder.audioPlayer;
                    // The decode thread starts only if the extractor reports itself prepared, and
                    // takes the extractor's name.
                    if (decoder.prepared) {
                        Thread thread = new AudioDecodeThread(decoder);
                        thread.setName(decoder.name);
                        thread.start();
                    }
                } else {
                    AudioSource audioSource = new AudioSource(recorder.output);
                    (recorder.audioRecorder = new AudioRecorder(recorder.output, new WriterSink(audioSource))).start();
                }
                // Listeners are told before state becomes 1, and drawFrame sends frames only from
                // that point on.
                for (RecordListener listener : (HashSet<RecordListener>) recorder.output.listeners) {
                    listener.onStart();
                }
                recorder.state = 1;
            }
        }
    }
}
