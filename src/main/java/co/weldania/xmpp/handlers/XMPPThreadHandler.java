/*
 * Builds, stores and sends the app's chat messages, and manages threads in the local store. Each
 * send method runs on the io scheduler: store finds or makes the message and marks it sending, and
 * the media methods first get an address from the upload service through uploaded. sent then calls
 * send to build the stanza, records sent or failed, and signals the thread's update. Threads,
 * their user links and their messages are read and deleted through DaoCore's session, and send
 * addresses stanzas to the thread's entity id.
 */
package co.weldania.xmpp.handlers;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import androidx.activity.n_2;
import app.chat.api.MessageService;
import app.model.EventWrapper;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserThreadLink;
import co.weldania.core.dao.UserThreadLinkDao;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.defines.XMPPDefines;
import core.Network;
import core.UserCache;
import events.Event;
import datetime.MillisDate;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import upload.ProgressListener;

/**
 * Threads and messages over XMPP: a sent message is stored in its thread as the current user's
 * (status 1 sending, then 2 sent or 3 failed) and goes to the thread's peer as a chat stanza whose
 * id is the message's entity id, its body the text (or the uploaded file's address) and its values
 * the children of the extras extension, as XMPPMessageParser reads them on the other side. A send
 * given the entity id of a stored message sends that message again.
 */
public class XMPPThreadHandler implements MessageService {

    @Override
    public Completable sendMessage(final Message message) {
        // Unlike the other senders, it neither stores the message nor changes its status; a
        // failure only errors the Completable.
        return Completable.fromAction(() -> send(message)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<EventWrapper> sendMessageWithText(boolean containSensitive, boolean again, String text, Thread thread, String pmsgId, int pricelevel) {
        return Observable.fromCallable(() -> {
            // With again set, the stored message of pmsgId is sent once more with its text and
            // flag replaced; without it, a new message is made even when pmsgId is given.
            Message message = store(thread, 0, again ? pmsgId : null);
            message.setTextString(text);
            message.setValueForKey(containSensitive, "contain-sensitive");
            return sent(message);
        }).subscribeOn(Schedulers.io());
    }

    /** Stores the text message in the thread without sending it. */
    @Override
    public Observable<EventWrapper> createMessageWithText(String text, boolean isNew, Thread thread) {
        return Observable.fromCallable(() -> {
            Message message = store(thread, 0, null);
            message.setTextString(text);
            // Status 0 replaces the 1 that store set, since nothing is sent.
            message.setStatus(0);
            DaoCore.updateEntity(message);
            return event(message);
        }).subscribeOn(Schedulers.io());
    }

    /** A gift (type 13): forMessageId ties it to an earlier message, askFor marks a gift asked for. */
    @Override
    public Observable<EventWrapper> sendMessageWithGift(long forMessageId, boolean askFor, boolean vip, String giftId, int price, Thread thread, String charRoomContentPaths, String giftSource, String sessionId, int pricelevel) {
        return Observable.fromCallable(() -> {
            // A gift is always a new message: pmsgId is not taken here, so store gets null.
            Message message = store(thread, 13, null);
            message.setValueForKey(giftId, "gift-id");
            message.setValueForKey(price, "gift-price");
            message.setValueForKey(vip, "gift-vip");
            message.setValueForKey(askFor, "message-gift-isaskfor");
            message.setValueForKey(giftSource, "gift_source");
            message.setValueForKey(sessionId, "sid");
            message.setValueForKey(forMessageId, "for-msg-id");
            return sent(message);
        }).subscribeOn(Schedulers.io());
    }

    /** Asks the peer for a gift (type 19): content is the gift's id, type its price. */
    @Override
    public Observable<EventWrapper> sendMessageWithDemandGift(String content, String pmsgId, int pricelevel, Thread thread, String type) {
        return Observable.fromCallable(() -> {
            // Here pmsgId may name a stored message, which is then sent again with these gift
            // values.
            Message message = store(thread, 19, pmsgId);
            message.setValueForKey(content, "gift-id");
            message.setValueForKey(type, "gift-price");
            return sent(message);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<EventWrapper> sendMessageWithSticker(String stickerUrl, String resourceId, String text, Thread thread, String pmsgId, int pricelevel) {
        return Observable.fromCallable(() -> {
            Message message = store(thread, 6, pmsgId);
            message.setValueForKey(stickerUrl, "sticker-url");
            message.setValueForKey(resourceId, "res-id");
            message.setTextString(text);
            return sent(message);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()); // EmojisView shows the result as it comes
    }

    @Override
    public Observable<EventWrapper> sendInviteVideoMessage(Thread thread, String pmsgId) {
        return Observable.fromCallable(() -> sent(store(thread, 17, pmsgId))).subscribeOn(Schedulers.io());
    }

    /** Uploads the picture (imageLocalPath, the compressed copy), then sends its address (type 2). */
    @Override
    public Observable<EventWrapper> sendMessageWithImage(String imageLocalPath, String copyPath, Thread thread, ProgressListener listener, boolean needPay, int payPrice, String pmsgId) {
        return Observable.fromCallable(() -> {
            // The message is stored as sending before the upload starts, so a failed upload still
            // leaves it in the thread, marked 3 by upload's doOnError.
            Message message = store(thread, 2, pmsgId);
            message.setResourcesPath(copyPath);
            message.setThumbnailResourcesPath(imageLocalPath);
            message.setNeedPay(needPay);
            message.setValueForKey(payPrice, "pay-price");
            return message;
        }).flatMap(message -> upload(message, imageLocalPath, listener, "image-url")).subscribeOn(Schedulers.io());
    }

    /** Uploads the recording, then sends its address and length (type 3). */
    @Override
    public Observable<EventWrapper> sendMessageWithRecord(String audioLocalPath, long mediaTime, Thread thread, ProgressListener listener, String pmsgId) {
        return Observable.fromCallable(() -> {
            Message message = store(thread, 3, pmsgId);
            message.setResourcesPath(audioLocalPath);
            // mediaTime is kept as its decimal text.
            message.setValueForKey(String.valueOf(mediaTime), "audio-length");
            return message;
        }).flatMap(message -> upload(message, audioLocalPath, listener, "audio-url")).subscribeOn(Schedulers.io());
    }

    /** Uploads the video (its thumbnail first), then sends both addresses (type 16). */
    @Override
    public Observable<EventWrapper> sendMessageWithVideo(String thumbnailPath, String videoLocalPath, Thread thread, ProgressListener listener, boolean needPay, int payPrice, String pmsgId) {
        return Observable.fromCallable(() -> {
            Message message = store(thread, 16, pmsgId);
            message.setResourcesPath(videoLocalPath);
            message.setThumbnailResourcesPath(thumbnailPath);
            message.setNeedPay(needPay);
            message.setValueForKey(payPrice, "pay-price");
            return message;
        }).flatMap(message -> uploaded(thumbnailPath, null).doOnError(e -> {
            message.setStatus(3);
            DaoCore.updateEntity(message);
        }).flatMap(thumbnail -> {
            // The thumbnail address is set before the video upload, so send includes it alongside
            // video-url.
            message.setValueForKey(thumbnail, "thumbnail-url");
            return upload(message, videoLocalPath, listener, "video-url");
        })).subscribeOn(Schedulers.io());
    }

    /** Up to messagesToLoad messages of the thread older than before (all when before is null), newest first. */
    @Override
    public Single<List<Message>> loadMoreMessagesForThread(Message before, int messagesToLoad, Thread thread) {
        return Single.fromCallable(() -> {
            // Resetting makes getMessages read the store again, so messages stored since the list
            // was loaded are included.
            thread.resetMessages();
            List<Message> messages = new ArrayList<>(thread.getMessages());
            // Sorted newest first by getDate().a; the loop then keeps the first messagesToLoad
            // older than before. For example, dates 400, 300, 200, 100 with before at 300 and
            // messagesToLoad 1 give only 200; a message with the same date as before is left out.
            Collections.sort(messages, (a, b) -> Long.compare(b.getDate().a, a.getDate().a));
            List<Message> page = new ArrayList<>();
            for (Message message : messages) {
                if (page.size() < messagesToLoad && (before == null || message.getDate().a < before.getDate().a)) {
                    page.add(message);
                }
            }
            return page;
        }).subscribeOn(Schedulers.io());
    }

    /** The thread with the peer among users (made and stored on first contact, as a received message makes it). */
    @Override
    public Single<Thread> createThread(String name, List<User> users) {
        return Single.fromCallable(() -> {
            User me = n_2.x();
            User peer = null;
            // The loop keeps overwriting peer, so with several other users the last one in the
            // list becomes the peer.
            for (User user : users) {
                if (!user.isMe()) {
                    peer = user;
                }
            }
            if (peer == null) {
                throw new IllegalArgumentException("no peer among the thread's users");
            }
            // The peer's entity id is used both for the lookup and for the new Thread; send
            // addresses stanzas to the thread's entity id.
            Thread thread = UserCache.threadFor(peer.getEntityID());
            if (thread == null) {
                thread = DaoCore.createEntity(new Thread(null, peer.getEntityID(), 2, new Date(), me.getEntityID()));
                thread.addUsers(UserCache.userFor(peer.getEntityID()), me);
            }
            return thread;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable addUsersToThread(Thread thread, List<User> users) {
        // No subscribeOn here: this method and the removal and deletion below run on the
        // subscribing thread.
        return Completable.fromAction(() -> thread.addUsers(users));
    }

    @Override
    public Completable removeUsersFromThread(Thread thread, List<User> users) {
        return Completable.fromAction(() -> {
            UserThreadLinkDao links = DaoCore.daoSession.getUserThreadLinkDao();
            for (User user : users) {
                // The bulk delete bypasses loaded entities, so the detachAll and resetUsers that
                // follow keep cached links and the thread's user list from still holding removed
                // users.
                links.queryBuilder().where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId()),
                        UserThreadLinkDao.Properties.UserId.eq(user.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            links.detachAll();
            thread.resetUsers();
        });
    }

    @Override
    public Completable deleteMessage(Thread thread, Message message) {
        return Completable.fromAction(() -> {
            DaoCore.daoSession.getMessageDao().delete(message);
            thread.resetMessages();
        });
    }

    /** Deletes the thread with its messages and its users' links to it (the users stay). */
    @Override
    public Completable deleteThread(Thread thread) {
        return Completable.fromAction(() -> {
            // Reset first so that the messages deleted are those now in the store; the links and
            // then the thread itself are deleted after them.
            thread.resetMessages();
            DaoCore.daoSession.getMessageDao().deleteInTx(thread.getMessages());
            List<UserThreadLink> links = DaoCore.daoSession.getUserThreadLinkDao().queryBuilder()
                    .where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId())).list();
            DaoCore.daoSession.getUserThreadLinkDao().deleteInTx(links);
            DaoCore.daoSession.getThreadDao().delete(thread);
        });
    }

    /** The stored message of pmsgId, or a new one of the current user of this type, stored in the thread as sending. */
    private static Message store(Thread thread, int type, String pmsgId) {
        // A pmsgId that matches no stored message leads to a new message, as a null one does.
        Message message = pmsgId == null ? null : DaoCore.fetchEntityWithProperty(Message.class, MessageDao.Properties.EntityID, pmsgId);
        if (message == null) {
            message = new Message();
            // A new message gets a random 12-character entity id, which send also uses as the
            // stanza id; a resent message keeps its id, type and date.
            message.setEntityID(StringUtils.randomString(12));
            message.setType(type);
            message.setDate(new MillisDate());
            // Marked read because the current user is its sender.
            message.setIsRead(true);
            message.setSender(n_2.x());
        }
        // Every message leaving store is in status 1, including a resent one that had failed.
        message.setStatus(1);
        thread.addMessage(message);
        return message;
    }

    /** Sends the stored message, keeps its outcome (2 sent, 3 failed), tells the lists of its thread and gives it as an event. */
    private static EventWrapper sent(Message message) throws Exception {
        try {
            // Status 2 means the connection took the stanza without throwing, not that the peer
            // received it.
            send(message);
            message.setStatus(2);
            DaoCore.updateEntity(message);
            n_2.D().source().onNext(Event.threadUpdated(message.getThread())); // its conversation's row, as for a received one
            return event(message);
        } catch (Exception e) {
            message.setStatus(3);
            DaoCore.updateEntity(message);
            // Rethrown after recording 3, so the caller's Observable ends in error.
            throw e;
        }
    }

    private static Observable<EventWrapper> upload(Message message, String path, ProgressListener listener, String key) {
        return uploaded(path, listener).map(url -> {
            message.setValueForKey(url, key);
            return sent(message);
        }).doOnError(e -> {
            message.setStatus(3);
            DaoCore.updateEntity(message);
        });
    }

    /** The address the upload service gives the file. */
    private static Observable<String> uploaded(String path, ProgressListener listener) {
        if (Network.shared.adapter.upload == null) {
            return Observable.error(new IllegalStateException("no upload service"));
        }
        return Network.shared.adapter.upload.uploadFile(new File(path), listener)
                .filter(event -> event.url != null).take(1).map(event -> event.url);
    }

    private static EventWrapper event(Message message) {
        EventWrapper event = new EventWrapper(null, null);
        event.message = message;
        return event;
    }

    /** The message as a chat stanza to the thread's peer. */
    static void send(Message message) throws Exception {
        StandardExtensionElement.Builder extras = StandardExtensionElement.builder(XMPPDefines.Extras, XMPPDefines.MessageNamespace)
                .addElement(XMPPDefines.Type, String.valueOf(message.getType()));
        if (message.getCategoryID() != null) {
            extras.addElement("msg_category", String.valueOf(message.getCategoryID()));
        }
        // A message without JSON values is treated as an empty object.
        JSONObject values = new JSONObject(message.getJsonValue() == null ? "{}" : message.getJsonValue());
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!values.isNull(key)) {
                extras.addElement(key, String.valueOf(values.get(key)));
            }
        }
        // Types 2, 3 and 16 carry their uploaded address as the body: image-url, audio-url, and
        // for 16 video-url, which is also the key looked up for any other type; other messages
        // send their text or an empty body.
        Object url = values.opt(message.getType() == 2 ? "image-url" : message.getType() == 3 ? "audio-url" : "video-url");
        String body = message.getType() == 2 || message.getType() == 3 || message.getType() == 16 ? String.valueOf(url)
                : message.getTextString() != null ? message.getTextString() : "";
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        // Checked after the stanza parts are built; throwing here makes sent mark the message 3.
        if (connection == null) {
            throw new IllegalStateException("not connected");
        }
        // The stanza id is the message's entity id, so a resend carries the same id.
        connection.sendStanza(StanzaBuilder.buildMessage(message.getEntityID())
                .to(JidCreate.from(message.getThread().getEntityID())) // a peer or a service (the official one has no local part)
                .ofType(org.jivesoftware.smack.packet.Message.Type.chat)
                .setBody(body)
                .addExtension(extras.build())
                .build());
    }
}
