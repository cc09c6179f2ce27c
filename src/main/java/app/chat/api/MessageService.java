/*
 * Declares the messaging contract over the Thread, Message and User DAO types. Sending a prebuilt
 * Message only completes. Each sendMessageWith* method takes content plus a Thread and emits
 * EventWrapper values, and the media variants also take a ProgressListener. History loading and
 * thread creation return Single because each yields one result. Membership and deletion calls
 * return Completable.
 */
package app.chat.api;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import upload.ProgressListener;
import app.model.EventWrapper;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface MessageService {

    /**
     * final on interface parameters is not part of the signature, so implementations need not
     * repeat it.
     */
    Completable sendMessage(final Message message);

    /**
     * Argument order differs between send methods: here isNew leads, createMessageWithText puts
     * text first, and sendMessageWithGift leads with giftId, so follow each signature.
     */
    Observable<EventWrapper> sendMessageWithText(boolean isNew, boolean anonymous, String text
            , Thread thread, String pmsgId, int pricelevel);

    Observable<EventWrapper> createMessageWithText(String text, boolean isNew, Thread thread);

    Observable<EventWrapper> sendMessageWithGift(long giftId, boolean isNew, boolean anonymous,
                                          final String text, int prices, Thread thread,
                                          String charRoomContentPaths, String pmsgId, String giftKey, int pricelevel);

    Observable<EventWrapper> sendMessageWithDemandGift(String content, String pmsgId, int pricelevel, Thread thread,
                                                final String type);

    Observable<EventWrapper> sendMessageWithSticker(final String stickerId, final String category, final String charRoomContentPaths,
                                             Thread thread, final String pmsgId, final int pricelevel);

    Observable<EventWrapper> sendInviteVideoMessage(final Thread thread, final String pmsgId);

    /**
     * Image and video put pricelevel before pmsgId, the reverse of the text, gift and sticker
     * methods.
     */
    Observable<EventWrapper> sendMessageWithImage(String imageLocalPath, String charRoomContentPaths, final Thread thread,
                                           ProgressListener uiProgressListener, final boolean isSendToPrivate, final int pricelevel, final String pmsgId);

    /**
     * The audio variant adds mediaTime and has no content-path, isSendToPrivate or pricelevel
     * argument.
     */
    Observable<EventWrapper> sendMessageWithRecord(String audioLocalPath, long mediaTime,
                                            final Thread thread,
                                            ProgressListener uiProgressListener, String pmsgId);

    Observable<EventWrapper> sendMessageWithVideo(String videoLocalPath, String charRoomContentPaths,
                                           final Thread
                                                   thread, ProgressListener uiProgressListener,
                                           final boolean isSendToPrivate, final int pricelevel, final String pmsgId);

    Single<List<Message>> loadMoreMessagesForThread(final Message before, final int messagesToLoad,
                                                      final Thread thread);

    /**
     * Thread throughout this file is the imported co.weldania.core.dao.Thread, which shadows
     * java.lang.Thread.
     */
    Single<Thread> createThread(String name, final List<User> users);

    Completable addUsersToThread(final Thread thread, List<User> too);

    Completable removeUsersFromThread(Thread thread, List<User> newChatUsers);

    Completable deleteMessage(Thread thread, Message message);

    Completable deleteThread(Thread thread);

}
