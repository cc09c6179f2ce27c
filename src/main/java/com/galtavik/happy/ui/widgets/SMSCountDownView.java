/*
 * Shows a reward-SMS countdown driven by the remaining seconds in a status object; the view starts
 * hidden. setRewardSmsStatus clears any running timer and calls showHint, which sets the title,
 * subtitle and icon and sends an analytics event. If time remains, it starts a one-second RxJava
 * interval on the io scheduler that updates the view on the main thread. Each tick widens the icon
 * padding and prints the remaining mm:ss, and on completion the timeout hint is shown. All
 * subscriptions sit in one CompositeDisposable, cleared on detach and on each new status, so at
 * most one countdown runs.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.IconTextBinding3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import analytics.Analytics;
import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import account.SessionManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.footer.MessageChatAnchorFooter;
import com.galtavik.happy.utility.UIHelper;

import java.util.concurrent.TimeUnit;

public class SMSCountDownView extends FrameLayout {

    /**
     * Has no methods; showHint only checks whether it is null.
     */
    public interface HintCallback {
    }

    /**
     * The full countdown span, 300 seconds; expireTime is read as the seconds still left within
     * it.
     */
    private static final int MAX_TIME = 5 * 60; //秒

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Read once at construction and used to scale the icon padding.
     */
    private int mScreenWidth;
    /**
     * Sent as target_jid with each hint event; null until setTargetJid is called.
     */
    private String mTargetJid;

    private IconTextBinding3 mBinding;

    public SMSCountDownView(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    public SMSCountDownView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SMSCountDownView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScreenWidth = UIHelper.getScreenWidth(context);
        mBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_sms_count_down, this, true);
        setVisibility(GONE);
    }

    private void showHint(boolean isTimeout, boolean isFirstReplay, int rewardIncome, HintCallback callback) {
        if (callback != null) {
            // The footer that handed the callback holds this view: it is found among the parents.
            for (android.view.ViewParent p = getParent(); p != null; p = p.getParent()) {
                if (p instanceof MessageChatAnchorFooter) {
                    ((MessageChatAnchorFooter) p).setInputDivideVisable(!isTimeout);
                    break;
                }
            }
        }
        // Timeout takes priority; otherwise level 1 counts as the first reply.
        String type = isTimeout ? "timeout" : isFirstReplay ? "user_first_reply" : "other_round_reply";
        {
            String starJid = mTargetJid;
            EventParams params = AnalyticsEvents.newCommonParams();
            params.put("type", type);
            params.put("star_jid", SessionManager.getCurrentJid());
            params.put("target_jid", starJid);
            AnalyticsEvents.sendEvent("event_message_reward_sms_bottom_state_show", params);
        }

        // In the timeout state only the title stays visible.
        mBinding.subtitleText.setVisibility(isTimeout ? GONE : VISIBLE);
        mBinding.iconView.setVisibility(isTimeout ? GONE : VISIBLE);
        // rewardIncome is the format argument of both time-in strings.
        mBinding.titleText.setText(
            isTimeout ? getContext().getString(R.string.reward_sms_hint_timeout)
                : isFirstReplay ? getContext().getString(R.string.reward_sms_hint_time_in_1, rewardIncome)
                    : getContext().getString(R.string.reward_sms_hint_time_in_2, rewardIncome));
    }

    @Override
    public void onDetachedFromWindow() {
        // clear disposes the running interval but leaves the container usable if the view is
        // attached again.
        mCompositeDisposable.clear();
        super.onDetachedFromWindow();
    }

    public void setRewardSmsStatus(VCProto.RewardSMSStatus rewardSmsStatus, HintCallback callback) {
        // An expireTime of 0 means the reward time is already over.
        int expireTime = rewardSmsStatus.expireTime;
        int rewardIncome = SessionManager.getRewardIncome(rewardSmsStatus.level);
        // Clearing first stops an earlier countdown's onComplete from later overwriting this
        // status's hint.
        mCompositeDisposable.clear();
        showHint(expireTime == 0, rewardSmsStatus.level == 1, rewardIncome, callback);
        if (expireTime == 0) {
            return;
        }

        // For example, expireTime 120 gives 180 seconds already elapsed.
        final int elapsedSeconds = MAX_TIME - expireTime;

        DisposableObserver<Long> observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // the icon padding grows with the elapsed share of the countdown
                long xs = elapsedSeconds + aLong + 1;
                // The padding grows toward half the screen width. With width 1080, 180 seconds
                // elapsed and the first tick (aLong 0), xs is 181 and the padding is
                // 181*1080/2/300 = 325, plus 1, giving 326. At the last tick, xs is 300 and the
                // padding is 541.
                int xp = (int) (xs * mScreenWidth / 2 / MAX_TIME) + 1;
                mBinding.iconView.setPadding(xp, 0, xp, 0);

                // With 180 seconds elapsed, the first tick leaves 119 seconds (01:59) and tick 119
                // leaves 0 (00:00).
                int leftSecond = (int) (MAX_TIME - elapsedSeconds - aLong - 1);
                int mm = leftSecond / 60;
                int ss = leftSecond % 60;

                // Pads minutes and seconds to two digits, so 1 minute 5 seconds shows as 01:05.
                String mmStr = (mm < 10 ? "0" : "") + mm;
                String ssStr = (ss < 10 ? "0" : "") + ss;
                mBinding.subtitleText.setText(getContext().getString(R.string.reward_sms_count_down, Analytics.concat(mmStr, ":", ssStr)));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Runs after expireTime ticks and sends the timeout event once more.
                showHint(true, rewardSmsStatus.level == 1, rewardIncome, callback);
            }


        };
        // interval first emits after one second, and take stops it after expireTime values,
        // numbered 0 to expireTime-1.
        Observable.interval(1, TimeUnit.SECONDS)
            .take(expireTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
        // Adding the observer to the container lets clear dispose it.
        mCompositeDisposable.add(observer);
    }

    /**
     * Only hint events sent after this call carry the new jid.
     */
    public void setTargetJid(String jid) {
        this.mTargetJid = jid;
    }
}
