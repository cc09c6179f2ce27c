/*
 * Presenter that checks the remaining chat time once a minute through handler message 2 and shows
 * it on the view when three minutes or fewer remain and sight mode is off. startTimer starts the
 * loop, each check schedules the next, handleMessage clears duplicate 2 messages before running a
 * check, and release removes pending ones. It also announces paid props and loads bitmaps in
 * sequence.
 */
package com.galtavik.happy.module.live.present;

import android.graphics.Bitmap;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import account.SessionManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.items.ChatItemView;

import com.galtavik.happy.utility.ResultCallback;

import image.ImageLoader;
import target.ResourceTarget;

import notice.CallNotifier;

import callstatus.CallStatusUtil;

public class TimedPresent extends BaseLivePresenter {
    public TimedPresent(FragmentActivity fragmentActivity, ChatItemView chatItemView) {
        super(fragmentActivity, chatItemView);
    }

    // Checks the remaining chat time again every minute.
    @Override
    public void onReset() {
        // Until isReady is set, only the next check is scheduled.
        if (this.isReady) {
            int remainingChatTime = getRemainingChatTime();
            long minutes = remainingChatTime;
            // Example: 2 minutes left sets status 2 and a 120000 ms timestamp; 5 minutes left
            // leaves the view unchanged.
            if (minutes <= 3L && !SessionManager.isSightEnabled()) {
                ChatItemView view = this.view;
                view.setStatus(remainingChatTime);
                view.setTimestamp(TimeUnit.MINUTES.toMillis(minutes));
            }
        }
        this.handler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1L));
    }

    @Override
    public final void release() {
        super.release();
        this.handler.removeMessages(2);
    }

    @Override
    public final void startTimer() {
        super.startTimer();
        onReset();
    }

    @Override
    public final boolean handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 2:
                // Drops other queued copies so only one minute timer runs after this check
                // reschedules.
                this.handler.removeMessages(2);
                onReset();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void sendProp(VCProto.VPBProp vPBProp, String str, String str2) {
        super.sendProp(vPBProp, str, str2);
        // VIP and free props are not announced.
        if (!CallStatusUtil.isVipProp(vPBProp) && !CallStatusUtil.isFreeProp(vPBProp)) {
            CallNotifier.getInstance().showNotification(CallStatusUtil.getPropName(vPBProp));
        }
    }

    /** Loads the pictures one after another; each is handed to the callback as it arrives. */
    public final void loadBitmaps(final List<String> urls, final ResultCallback<Bitmap> callback) {
        if (urls.isEmpty()) {
            return;
        }
        ImageLoader.loadBitmap(context, urls.get(0), new ResourceTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource) {
                callback.onResult(resource);
                // The tail is a subList view of the caller's list, and the next load starts only
                // after this one is ready, so a load that never succeeds ends the chain.
                loadBitmaps(urls.subList(1, urls.size()), callback);
            }
        });
    }
}
