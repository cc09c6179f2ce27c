/*
 * Decides whether a gift entry icon may appear on a chat screen, loads it through EntryAnimator,
 * and wires up the icon, its position listener, the badge text and a timed fade-out. The ready
 * flag serves two purposes: it is what isActive reports, and it is the anchor user's request
 * cool-down. activate clears it and sets it again after ten seconds, and requestGiftOrTip applies
 * the same ten-second wait. display starts a load only when canDisplay passes. setupEntry works
 * from the load result, and hideEntry shares canAnimate so the badge fades out at most once.
 */
package app.chat.entry;

import app.databinding.ChatEntryBinding;
import app.databinding.EntryBindingB;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import account.SessionManager;
import animation.EntryAnimator;
import app.activity.EntryHost;
import app.listeners.MessageListener;
import app.listeners.TextViewListener;
import app.listeners.ToggleListener;
import app.listeners.ViewCallback;
import presenter.BasePresenter;
import presenter.EntryData;
import presenter.EntryState;
import presenter.EntryStateWithUser;
import presenter.HomeController;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.activities.view.ChatEntryView;
import com.galtavik.happy.utility.UIHelper;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * 礼物入口
 * */
public final class GiftEntryPresenter extends BasePresenter<ViewCallback> implements ToggleListener {

    /**
     * hideEntry sets this to false on its first call. Nothing in this class sets it back to true,
     * so the fade-out runs at most once per presenter.
     */
    public volatile boolean canAnimate = true;
    /**
     * Written by markReady, by requestGiftOrTip and by the delayed subscribers, which run on the
     * main thread.
     */
    public volatile boolean ready = false;

    public GiftEntryPresenter(EntryHost host, HomeController homeController) {
        super(host, homeController);
    }

    @Override
    @SuppressLint("CheckResult")
    public void activate() {
        // Cleared first so the entry stays inactive until the delayed emission sets it again. For
        // example, activate at 0 s means isActive returns false until about 10 s.
        ready = false;

        // Unlike the timers in setupEntry and requestGiftOrTip, this one is not bound to an
        // activity's DESTROY event. Errors go to RxJava's missing-error handler.
        Observable.just("")
                .delay(10L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(__ -> ready = true, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    @Override
    public boolean isActive() {
        return ready;
    }

    @Override
    public boolean hasContent() {
        // Content counts only for a valid EntryState with status 0 whose data has a non-empty url.
        // Any other status, null data or an empty url returns false.
        if (state instanceof EntryState && ((EntryState) state).isValid()) {
            EntryStateWithUser stateWithUser = (EntryStateWithUser) this.state;
            if (stateWithUser.status == 0) {
                EntryData entryData = ((EntryState) state).getData();
                return entryData != null && !TextUtils.isEmpty(entryData.url);
            }
        }
        return false;
    }

    @Override
    public void markReady() {
        // Sets ready at once, without activate's ten-second wait, and then prefetches the entry
        // url when there is one.
        ready = true;

        if (state instanceof EntryState && ((EntryState) state).isValid()) {
            EntryData data = ((EntryState) state).getData();
            // getData() is null-checked here, as in hasContent, so a valid state with null data
            // skips the prefetch.
            if (data != null && !TextUtils.isEmpty(data.url))
                prefetch(data.url);
        }
    }

    @Override
    public void display(ViewGroup container, ViewGroup md, ViewCallback callback) {
        // Layout ids 0 and 1 differ only in which load callback class EntryAnimator.load receives.
        // Any other id shows nothing.
        switch (callback.getLayoutId()) {
            case 0: {
                if (canDisplay(container, callback)) {
                    Activity activity = UIHelper.getActivityFromView(container);
                    // When no activity is found, break leaves pending untouched.
                    if (activity == null) break;
                    pending = true;

                    // The url is read once and passed to both the loader and the callback, so both
                    // use the same address even if state changes during the load.
                    final String entryUrl = ((EntryState) state).getData().url;
                    EntryAnimator.load((RxAppCompatActivity) activity, entryUrl,
                            new ChatEntryLoadCallback(this, container, activity, callback, entryUrl));
                }
                break;
            }
            case 1: {
                if (canDisplay(container, callback)) {
                    Activity activity = UIHelper.getActivityFromView(container);
                    if (activity == null) break;
                    pending = true;
                    final String entryUrl = ((EntryState) state).getData().url;
                    EntryAnimator.load((RxAppCompatActivity) activity, entryUrl,
                            new MessageEntryLoadCallback(this, container, activity, callback, entryUrl));
                }
                break;
            }
        }
    }

    /**
     * Requires an EntryState and an RxAppCompatActivity host. An anchor user needs a
     * MessageListener callback, and anyone else needs a TextViewListener. Example: an anchor whose
     * callback is only a TextViewListener fails the third check, and a non-anchor whose callback
     * is only a MessageListener fails the final line.
     */
    public boolean canDisplay(ViewGroup container, ViewCallback callback) {
        if (!(state instanceof EntryState)) return false;
        Activity activity = UIHelper.getActivityFromView(container);
        if (activity == null || !(activity instanceof RxAppCompatActivity)) return false;
        if (SessionManager.isAnchorUser() && !(callback instanceof MessageListener)) return false;
        return SessionManager.isAnchorUser() || callback instanceof TextViewListener;
    }

    public static void setupEntry(GiftEntryPresenter self, ChatEntryView entryView, FrameLayout bindingRoot,
                                  View overlay, ConstraintLayout morphLayout, Activity activity,
                                  ViewCallback callback, ViewDataBinding binding, ViewGroup container,
                                  EntryAnimator.ChatEntryResult entryResult, String entryUrl) {
        // Right-to-left layouts get the left-position listener. The right-position listener also
        // receives entryView.
        if (UIHelper.isRTL(activity))
            entryView.setTranslationListener(new ChatEntryLeftPositionListener(self, callback, binding, bindingRoot, activity));
        else
            entryView.setTranslationListener(new ChatEntryRightPositionListener(self, callback, binding, bindingRoot, entryView, activity));

        com.bumptech.glide.Glide.with(activity)
                .load(entryUrl)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                .listener(new ChatEntryIconCallback(overlay, self, entryView))
                .into(entryView);

        EntryAnimator.bind(entryResult, morphLayout, R.id.chat_entry, callback, entryView);
        container.addView(overlay);
        callback.bindView(overlay);

        // Only non-anchor users get the badge. The TextViewListener cast below relies on the rule
        // canDisplay checks: a non-anchor callback must be a TextViewListener.
        if (!SessionManager.isAnchorUser()) {
            RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            TextViewListener textViewListener = (TextViewListener) callback;
            String text = ((EntryState) self.state).getData().text;

            TextView textView = null;
            ViewGroup badge = null;

            // Both binding classes expose the same badge fields. Any other binding leaves both
            // null, which skips the badge and its timer.
            if (binding instanceof ChatEntryBinding) {
                ChatEntryBinding entryBinding = (ChatEntryBinding) binding;
                textView = entryBinding.badgeText;
                badge = entryBinding.badgeContainer;
            } else if (binding instanceof EntryBindingB) {
                EntryBindingB entryBinding = (EntryBindingB) binding;
                textView = entryBinding.badgeText;
                badge = entryBinding.badgeContainer;
            }

            if (textView != null && badge != null) {
                textView.setText(text);
                badge.setVisibility(View.VISIBLE);
                // Fade-in: both views go from alpha 0 to 1 over 600 ms after a 500 ms delay, so
                // they are fully shown about 1.1 s after setup.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(badge, View.ALPHA, 0f, 1f));
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.setStartDelay(500);
                animatorSet.setDuration(600).start();

                // About five seconds later, hideEntry fades the badge out. bindUntilEvent(DESTROY)
                // drops the timer if the activity is destroyed first, and errors are ignored.
                Observable.just("")
                        .delay(5L, TimeUnit.SECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(__ -> self.hideEntry(textViewListener, binding), throwable -> {}, Functions.EMPTY_ACTION);
            }
        }
    }

    public void hideEntry(TextViewListener textViewListener, ViewDataBinding binding) {
        // The guard, followed by clearing the flag, makes this a one-shot: a later timer finds
        // canAnimate false and returns.
        if (!canAnimate) return;
        // Cleared before the binding check, so a call with an unsupported binding also uses up the
        // single hide.
        canAnimate = false;

        TextView badgeTv = null;
        FrameLayout badge = null;

        if (binding instanceof ChatEntryBinding) {
            ChatEntryBinding entryBinding = (ChatEntryBinding) binding;
            badgeTv = entryBinding.badgeText;
            badge = entryBinding.badgeContainer;
        } else if (binding instanceof EntryBindingB) {
            EntryBindingB entryBinding = (EntryBindingB) binding;
            badgeTv = entryBinding.badgeText;
            badge = entryBinding.badgeContainer;
        }

        if (badgeTv != null && badge != null) {
            // The fade-out mirrors the fade-in: alpha goes from 1 to 0 over 800 ms after a 300 ms
            // delay. It ends about 1.1 s after the call, when AnimationEndListener sets the badge
            // container to GONE.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(badgeTv, View.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(badge,   View.ALPHA, 1f, 0f));
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.setStartDelay(300);

            animatorSet.addListener(new AnimationEndListener(animatorSet, badge));
            animatorSet.setDuration(800).start();
            // reset runs right after start, not when the fade finishes, so the listener is reset
            // while the badge is still fading.
            textViewListener.reset();
        }
    }

    /**
     * Returns early for a destroyed or finishing activity, or a null callback. Anchor users send
     * the state's text as a message at most once per ten seconds; a press while ready is false
     * only shows a toast. Other users pass the text straight to the TextViewListener with no
     * cool-down.
     */
    public static void requestGiftOrTip(GiftEntryPresenter self, RxAppCompatActivity activity, ViewCallback callback) {
        if (activity.isDestroyed() || activity.isFinishing() || callback == null) return;

        if (SessionManager.isAnchorUser()) {
            if (!self.ready) {
                Toast.makeText(MiApp.instance, R.string.anchor_request_gift_interval_tip, Toast.LENGTH_SHORT).show();
            } else {
                // Cleared before sending, so a second press inside the window reaches the toast
                // branch. For example, presses at 0 s and 4 s send once, and a press at 11 s sends
                // again.
                self.ready = false;
                EntryStateWithUser stateWithUser = (EntryStateWithUser) self.state;
                ((MessageListener) callback).onMessage(stateWithUser.text);

                // Bound to the activity's DESTROY event. If the activity is destroyed within the
                // ten seconds, ready stays false.
                Observable.just("")
                        .delay(10L, TimeUnit.SECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(__ -> self.ready = true, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            }
        } else {
            ((TextViewListener) callback).onTextChanged(((EntryStateWithUser) self.state).text);
        }
    }

}
