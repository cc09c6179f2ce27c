/*
 * Keeps one process-wide instance that consumes chat events and records video calls as chat
 * history. recordVideoCall saves a VideoHistoryInfo, finds or creates the chat thread for the
 * call, appends a call message, publishes message and thread events, then completes the given
 * emitter. accept asks the registered listeners whether one consumes an event and hands the event,
 * with that answer, to MessageResultConsumer on the main thread after work on the io scheduler.
 * postCallStatus runs UserLoadSubscriber on the io scheduler.
 */
package com.galtavik.happy.module.home;

import androidx.activity.n_2;
import androidx.appcompat.app.g0_2;

import app.common.VideoHistoryManager;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;
import homeevents.MessageResultConsumer;
import homeevents.RecommendFriendLoader;
import homeevents.UserLoadSubscriber;
import core.UserCache;
import events.Event;
import callables.EventCallable;
import app.dialog.ErrorConsumer;
import datetime.MillisDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class CallRecordManager implements Consumer {

    /**
     * Receives one entry for each event that accept has handled; nothing in this class removes or
     * disposes them.
     */
    public final ArrayList disposables = new ArrayList();
    /**
     * Registration order decides which listener accept asks first; addListener keeps each listener
     * at most once.
     */
    public final ArrayList listeners = new ArrayList();
    public static volatile CallRecordManager instance;
    public final RecommendFriendLoader recordRepository = new RecommendFriendLoader();

    /**
     * Creates the single instance lazily; because the method itself is synchronized, only one
     * thread at a time reaches the null checks.
     */
    public static synchronized CallRecordManager getInstance() {
        if (instance == null) {
            synchronized (CallRecordManager.class) {
                if (instance == null)
                    instance = new CallRecordManager();
            }
        }
        return instance;
    }

    public final void addListener(CallEventListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    
    public static void recordVideoCall(User curUser, User targetUser, String currentThreadEntityID, int hangupType, int step, String identifyName, CompletableEmitter callback) {
        final long userId = curUser.getId();
        VideoHistoryInfo videoHistoryInfo = VideoHistoryInfo.Builder.newBuilder().withJId(currentThreadEntityID).withUserId(userId).withVideoType(hangupType).build();
        // Start and end are both set to the moment of recording, so the saved entry carries no
        // duration.
        videoHistoryInfo.setVideoStartTime(System.currentTimeMillis());
        videoHistoryInfo.setVideoEndTime(System.currentTimeMillis());
        videoHistoryInfo.setSource("video_chat");
        VideoHistoryManager.instance.saveVideoHistory(videoHistoryInfo);

        ArrayList<User> userArrayList = new ArrayList<>();
        userArrayList.add(curUser);
        userArrayList.add(targetUser);

        // A thread known to UserCache is reused; otherwise a new thread of type 2 is created
        // holding both users, and needNotifyNewThread later selects threadAdded over
        // threadUpdated.
        co.weldania.core.dao.Thread t1 = UserCache.findThread(currentThreadEntityID);
        boolean needNotifyNewThread = false;
        if (t1 == null) {
            t1 = (co.weldania.core.dao.Thread) DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
            DaoCore.createEntity(t1);
            t1.setEntityID(currentThreadEntityID);
            t1.setCreatorEntityId(n_2.x().getEntityID());
            t1.setCreationDate(new Date());
            needNotifyNewThread = true;
            t1.setType(2);
            try {
                // If adding the users fails, the emitter gets an IllegalStateException and no call
                // message is written, although the history record and the new thread entity
                // already exist.
                t1.addUsers(userArrayList);
            } catch (Exception e) {
                ((CompletableEmitter) callback).onError(new IllegalStateException("addUsers failed"));
                return;
            }
        }

        Message msgCall = new Message();
        DaoCore.createEntity(msgCall);
        msgCall.setSender(curUser);
        msgCall.setStatus(2);
        msgCall.setDelivered(0);
        msgCall.setDate(new MillisDate(System.currentTimeMillis()));
        msgCall.setEntityID(UUID.randomUUID().toString());
        msgCall.setType(12);
        // Hangup type 5 additionally marks the message "rejected"; step and identify_name are
        // stored as string values for every call.
        if (hangupType == 5) {
            msgCall.setValueForKey("true", "rejected");
        }
        msgCall.setValueForKey(String.valueOf(step), "step");
        msgCall.setValueForKey(identifyName, "identify_name");
        msgCall.setIsRead(true);
        msgCall.setCategoryID(1);

        t1.addMessage(msgCall);

        Event event = Event.messageAdded(msgCall.getThread(), msgCall);
        n_2.D().source().onNext(event);

        if (needNotifyNewThread) {
            n_2.D().source().onNext(Event.threadAdded(t1));
        } else {
            n_2.D().source().onNext(Event.threadUpdated(t1));
        }

        ((CompletableEmitter) callback).onComplete();
    }


    @Override
    public final void accept(Object object) throws Exception {
        Event event = (Event) (object);
        // selfConsume ends as true only if some listener consumes the event; the loop stops at the
        // first one that does. Example: with listeners A returning false, B returning true and C,
        // selfConsume is true and C is never asked. With no listeners it stays false.
        boolean selfConsume = false;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            CallEventListener listener = (CallEventListener) listeners.get(i);
            boolean eventConsumed = listener.isEventConsumed();
            selfConsume = eventConsumed;
            if (eventConsumed) {
                
                listener.toString();
                break;
            }
        }

        ArrayList arrayList = disposables;
        
        // EventCallable runs on an io thread; its result goes with selfConsume to
        // MessageResultConsumer on the main thread, and any error goes to ErrorConsumer.
        ObservableFromCallable observable = new ObservableFromCallable(new EventCallable(event, 15));

        LambdaObserver disposable = (LambdaObserver) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MessageResultConsumer(this, event, selfConsume), new ErrorConsumer(), Functions.EMPTY_ACTION
                );
        arrayList.add(disposable);
    }

    
    /**
     * Both subscription and observation happen on the io scheduler, and completion is delivered to
     * a g0_2 instance; the call returns without waiting.
     */
    public static void postCallStatus(int url, int statusCode, String str, String str3) {
        Completable observable = Completable.create(new UserLoadSubscriber(url, statusCode, str, str3));
        Scheduler scheduler = Schedulers.io();
        observable.subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe(new g0_2());
    }

    public interface CallEventListener {
        /**
         * accept stops at the first listener that returns true here.
         */
        public boolean isEventConsumed();
    }
}
