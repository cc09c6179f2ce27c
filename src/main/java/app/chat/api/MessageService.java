package app.chat.api;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import progress.ProgressListener;
import model.EventWrapper;

import java.util.List;

public interface MessageService {

    sg.b_2 sendMessage(final Message message);

    /**
     * pricelevel and pmsgId travel with every paid send; anonymous hides the sender.
     */
    sg.p_2<EventWrapper> sendMessageWithText(boolean isNew, boolean anonymous, String text
            , Thread thread, String pmsgId, int pricelevel);

    /**
     * Builds a text message and emits its progress events like the send calls.
     */
    sg.p_2<EventWrapper> createMessageWithText(String text, boolean isNew, Thread thread);

    /**
     * giftId, giftKey and prices describe the gift; charRoomContentPaths carries the attached
     * content paths.
     */
    sg.p_2<EventWrapper> sendMessageWithGift(long giftId, boolean isNew, boolean anonymous,
                                          final String text, int prices, Thread thread,
                                          String charRoomContentPaths, String pmsgId, String giftKey, int pricelevel);

    /**
     * type selects the kind of demand gift requested.
     */
    sg.p_2<EventWrapper> sendMessageWithDemandGift(String content, String pmsgId, int pricelevel, Thread thread,
                                                final String type);

    /**
     * stickerId and category together name the sticker.
     */
    sg.p_2<EventWrapper> sendMessageWithSticker(final String stickerId, final String category, final String charRoomContentPaths,
                                             Thread thread, final String pmsgId, final int pricelevel);

    /**
     * Sends a video call invitation into the thread.
     */
    sg.p_2<EventWrapper> sendInviteVideoMessage(final Thread thread, final String pmsgId);

    /**
     * Local file is uploaded first; uiProgressListener reports upload progress and isSendToPrivate
     * picks the private path.
     */
    sg.p_2<EventWrapper> sendMessageWithImage(String imageLocalPath, String charRoomContentPaths, final Thread thread,
                                           ProgressListener uiProgressListener, final boolean isSendToPrivate, final int pricelevel, final String pmsgId);

    /**
     * mediaTime is the recording length sent with the audio.
     */
    sg.p_2<EventWrapper> sendMessageWithRecord(String audioLocalPath, long mediaTime,
                                            final Thread thread,
                                            ProgressListener uiProgressListener, String pmsgId);

    /**
     * Same parameters as the image send, for a local video file.
     */
    sg.p_2<EventWrapper> sendMessageWithVideo(String videoLocalPath, String charRoomContentPaths,
                                           final Thread
                                                   thread, ProgressListener uiProgressListener,
                                           final boolean isSendToPrivate, final int pricelevel, final String pmsgId);

    /**
     * Loads up to messagesToLoad messages older than before.
     */
    sg.w_2<List<Message>> loadMoreMessagesForThread(final Message before, final int messagesToLoad,
                                                      final Thread thread);

    /**
     * Creates a thread with the given name and users.
     */
    sg.w_2<Thread> createThread(String name, final List<User> users);

    /**
     * Adds the given users to an existing thread.
     */
    sg.b_2 addUsersToThread(final Thread thread, List<User> too);

    sg.b_2 removeUsersFromThread(Thread thread, List<User> newChatUsers);

    /**
     * Removes one message from the given thread.
     */
    sg.b_2 deleteMessage(Thread thread, Message message);

    sg.b_2 deleteThread(Thread thread);

}
