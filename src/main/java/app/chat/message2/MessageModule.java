/*
 * Keeps one shared MessageModule that tracks the open conversation and hands out chat helpers: a
 * media downloader, an event observer, the sender factory, an audio player and a voice recorder.
 * Each getter builds its helper on the first call, stores it in its field and returns that same
 * object afterwards.
 */
package app.chat.message2;

import android.text.TextUtils;

import co.weldania.core.dao.Thread;
import conversation.ConversationModel;
import media.download.MediaDownloader;
import audio.voice.AudioPlayer;
import audio.voice.VoiceRecorder;

public final class MessageModule {

    public static MessageModule instance;
    /**
     * enabled starts as true and is not read anywhere in this class.
     */
    public boolean enabled = true;
    public ConversationModel primaryThread;
    /**
     * currentThread is what isCurrentThread compares against. Nothing in this class assigns it.
     */
    public ConversationModel currentThread;
    public MessageEventObserver threadCache;
    public MediaDownloader stickerCache;
    public MessageSenderFactory messageSender;
    public AudioPlayer mediaFiles;
    public VoiceRecorder voiceFiles;
    public MessageListHelper session;

    public final MediaDownloader getStickerCache() {
        if (this.stickerCache == null) {
            this.stickerCache = new MediaDownloader();
        }
        return this.stickerCache;
    }

    public final MessageEventObserver getThreadCache() {
        if (this.threadCache == null) {
            this.threadCache = new MessageEventObserver();
        }
        return this.threadCache;
    }

    public final MessageSenderFactory getMessageSender() {
        if (this.messageSender == null) {
            this.messageSender = new MessageSenderFactory();
        }
        return this.messageSender;
    }

    public final AudioPlayer getAudioPlayer() {
        if (this.mediaFiles == null) {
            this.mediaFiles = new AudioPlayer();
        }
        return this.mediaFiles;
    }

    public final VoiceRecorder getVoiceRecorder() {
        if (this.voiceFiles == null) {
            this.voiceFiles = new VoiceRecorder();
        }
        return this.voiceFiles;
    }

    /**
     * Creates the single instance on the first call. Because the method is synchronized, callers
     * are already serialized before the inner check runs.
     */
    public static synchronized MessageModule getInstance() {
        if (instance == null) {
            synchronized (MessageModule.class) {
                if (instance == null) {
                    instance = new MessageModule();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for a null thread, for no current conversation, or for a conversation without
     * a thread. Otherwise it compares entity ids with TextUtils.equals, which counts two null ids
     * as equal.
     */
    public final synchronized boolean isCurrentThread(Thread thread) {
        if (thread == null) {
            return false;
        }
        ConversationModel conversationModel = this.currentThread;
        if (conversationModel == null || conversationModel.getThread() == null) {
            return false;
        }
        return TextUtils.equals(thread.getEntityID(), this.currentThread.getThread().getEntityID());
    }
}
