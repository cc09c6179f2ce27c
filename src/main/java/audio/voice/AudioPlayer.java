/*
 * Plays a local audio file for one chat message at a time through a MediaPlayer and reports start,
 * completion and failure to a PlaybackListener. When play is called for the message that is
 * already playing, it stops it. When another message is playing, play finishes that one before
 * starting the new one. finish notifies completion, then release frees the player, clears the
 * message's playing flag and drops the listener and message. CompletionListener and ErrorListener
 * route MediaPlayer callbacks into these two methods.
 */
package audio.voice;

import android.media.MediaPlayer;

import app.message.ChatMessageInfo;

import java.io.File;
import java.io.FileInputStream;

public final class AudioPlayer {

    public PlaybackListener listener;
    public MediaPlayer mediaPlayer;

    //当前播放的chatMsg
    public ChatMessageInfo current;

    public AudioPlayer() {
        mediaPlayer = null;
        listener = null;

        current = null;
    }

    /**
     * Notifies first, because release clears the listener.
     */
    public final void finish() {
        if (listener != null) {
            listener.onCompletion();
        }
        release();
    }

    public final void release() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            if (current != null) {
                current.playing = false;
            }
            listener = null;
            current = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //播放本地文件
    public final void play(final ChatMessageInfo chatMsg, PlaybackListener listener, String filePath) {
        // If this same message is already playing, the else branch stops it, so repeated calls
        // toggle playback.
        if (!(mediaPlayer != null && mediaPlayer.isPlaying() &&
                chatMsg.equals(current))) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                //停止当前最后一个播放
                finish();
            }

            // Assigned after finish, because finish's release would otherwise wipe out the new
            // listener and message.
            this.listener = listener;
            current = chatMsg;
            chatMsg.playing = true;
            try {
                File audioFile = new File(filePath);
                FileInputStream fis = new FileInputStream(audioFile);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(fis.getFD());
                mediaPlayer.setOnCompletionListener(new CompletionListener(this));
                mediaPlayer.setOnErrorListener(new ErrorListener(this));
                mediaPlayer.setLooping(false);
                mediaPlayer.prepare();
                mediaPlayer.start();
                if (this.listener != null) {
                    this.listener.onStart();
                }
            } catch (Exception e) {
                // On any setup failure the listener hears onError, then release clears the playing
                // flag that was just set.
                if (this.listener != null) {
                    this.listener.onError();
                }
                release();
            }
        } else {
            finish();
        }
    }
}
