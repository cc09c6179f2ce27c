/*
 * Observes the sending of one greeting. Completion tracks a success event and requests an SMS
 * reward for the greeted user; an error tracks a failed event. Emitted items are ignored.
 */
package app.greet;

import com.galtavik.happy.module.api.ApiProvider;

import app.analytics.AnalyticsEvents;
import app.chat.message.MessageItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import chat.user.UserEntry;

import ui.gift.ApiExecutor;

public final class GreetSendObserver implements Observer<MessageItem> {

    /**
     * This must be set before subscription, because onComplete reads its userState and
     * displayName.
     */
    public UserEntry item;

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(MessageItem messageItem) {
    }

    @Override
    public final void onComplete() {
        AnalyticsEvents.trackEventWithPairs("event_user_say_hi_send",
                new String[][]{{"result", "success"}});
        UserEntry i = item;
        // The reward result goes to RewardResponseConsumer, and any failure to
        // RewardErrorConsumer.
        ApiExecutor.execute(
                ApiProvider.requestRewardSMSUser(i.userState.entityId, 1, i.displayName),
                new RewardResponseConsumer(), new RewardErrorConsumer());
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null) {
            e.getLocalizedMessage();
        }
        AnalyticsEvents.trackEventWithPairs("event_user_say_hi_send",
                new String[][]{{"result", "failed"}});
    }
}
