package message;

import app.chat.message.MessageItem;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ui.gift.ApiExecutor;

/**
 * Marks one received message read in the store (a voice message once it is played), then hands the
 * item to onDone.
 */
public final class MessageReadHelper {

    private MessageReadHelper() {
    }

    public static Disposable markRead(MessageItem item, ObservableTransformer anchor,
                                      Consumer<Object> onDone, Consumer<? super Throwable> onError) {
        return ApiExecutor.execute(Observable.fromCallable(() -> {
            Message message = item.getMessage();
            if (message != null) {
                message.setIsRead(true);
                DaoCore.daoSession.getMessageDao().update(message);
            }
            return (Object) item;
        }), anchor, onDone, onError);
    }
}
