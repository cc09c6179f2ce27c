/*
 * Keeps match requests going while the user waits for a partner, for as long as the service lives.
 * A broadcast receiver turns the waiting flag on or off through setWaiting. A main-looper Handler
 * runs a two-message cycle: a request, then a timeout that queues the next request. MatchResult
 * events go to a MatchResultConsumer, which holds this service. onDestroy stops the cycle,
 * unregisters the receiver and disposes the subscription, all of which onCreate set up.
 */
package com.galtavik.happy.random;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.activity.n_2;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import account.AccountHelper;
import errors.ErrorLogger;
import events.EventType;
import events.MessageEventFilter;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;

import com.galtavik.happy.utility.DeviceUtils;

/**
 * Asks the match service for a partner while the user waits on the quick-match home
 * (QuickMatchFragment broadcasts qc_waiting.action: type 1 starts waiting, type 2 stops it).
 * Message 2001 sends a match request; 2003 is its 20 s timeout, after which it asks again.
 * A match arrives as an incoming call, which the waiting QuickMatchFragment takes; the
 * MatchResultConsumer clears the timeout and asks again after a blocked peer or a timeout.
 */
public class MiQCWaitingService extends Service implements Handler.Callback {
    /**
     * The receiver is registered as not exported, so only broadcasts from inside the app reach it.
     */
    public static final String ACTION_WAITING = "com.galtavik.happy.qc_waiting.action";

    /**
     * Built on the main looper with this service as its callback, so handleMessage runs on the
     * main thread, the same thread the receiver's onReceive uses by default; the waiting flag is
     * therefore read and written on one thread.
     */
    public Handler messageHandler;
    /** When the latest match request was sent; the results' waiting times are counted from it. */
    public long lastMatchTime;
    /**
     * Starts false, which is why the restore call at the end of onCreate passes setWaiting's
     * repeat check.
     */
    public boolean waiting;
    public BroadcastReceiver waitingReceiver;
    public Disposable resultDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        messageHandler = new Handler(Looper.getMainLooper(), this);
        waitingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "type" reads as 0, so any type other than 1, including none, stops
                // waiting.
                setWaiting(intent.getIntExtra("type", 0) == 1);
            }
        };
        ContextCompat.registerReceiver(this, waitingReceiver, new IntentFilter(ACTION_WAITING),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // The subscription is kept so onDestroy can dispose it; errors from the event stream are
        // logged with code 2001.
        resultDisposable = new ObservableFilter<>(n_2.D().sourceOnMain(), new MessageEventFilter(EventType.MatchResult))
                .subscribe(new MatchResultConsumer(this), new ErrorLogger(2001), Functions.EMPTY_ACTION);
        // Started while the user was already waiting (the home restored the waiting flag).
        if (MiQcHomeActivity.isWaitingForMatch(this)) {
            setWaiting(true);
        }
    }

    public void setWaiting(boolean waiting) {
        // A repeated call does nothing, so a second start does not restart the 20 s cycle and a
        // second stop sends no second cancel.
        if (this.waiting == waiting) return;
        this.waiting = waiting;
        // Both pending messages are cleared before either branch, so at most one request-timeout
        // cycle is ever queued.
        messageHandler.removeMessages(2001);
        messageHandler.removeMessages(2003);
        if (waiting) {
            messageHandler.sendEmptyMessage(2001);
        } else {
            // Stopping also tells the server to cancel the match; the reply is ignored.
            n_2.N().matchCancel().subscribe(new NoOpObserver());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2001:
                // A request queued from elsewhere, such as MatchResultConsumer, can arrive while a
                // timeout is still pending; clearing it first keeps a second cycle from starting.
                messageHandler.removeMessages(2003);
                // A request still in the queue after waiting ended sends nothing and queues no
                // timeout, which ends the cycle.
                if (!waiting) break;
                lastMatchTime = System.currentTimeMillis();
                n_2.N().matchUsers("both", "", new ArrayList<String>(), 100, 100, 100,
                        (int) AccountHelper.getInstance().getGemsBalance(), false, 35,
                        DeviceUtils.getUserGroupId(this), "com.galtavik.happy")
                        .subscribe(Functions.emptyConsumer(), new ErrorLogger(2003));
                // Example: waiting starts at t=0, so requests go out at 0 s, 20 s, 40 s and so on,
                // until setWaiting(false) or onDestroy removes the queued messages.
                messageHandler.sendEmptyMessageDelayed(2003, 20000);
                break;
            case 2003:
                messageHandler.sendEmptyMessage(2001);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // The flag is set directly, not through setWaiting(false), so destroying the service sends
        // no match cancel.
        waiting = false;
        // A null token removes every queued message and callback, including both 2001 and 2003.
        messageHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(waitingReceiver);
        resultDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }
}
