/*
 * Acts as one RxJava Consumer for the home recommend countdown. Action 0 handles timer ticks, and
 * any other action handles errors from the recommend request. Each tick lowers the flow's
 * remaining seconds and, on reaching zero, starts a fresh load of recommended friends. A failure
 * is reported to analytics and another refresh is scheduled.
 */
package homeevents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import app.analytics.AnalyticsEvents;

import com.galtavik.happy.module.home.CallRecordManager;
import com.galtavik.happy.module.home.HomeStartupFlow;

import io.reactivex.functions.Consumer;

import handlers.RecommendStepConsumer;

public final class HomeConsumer implements Consumer {

    public final int action;
    public final HomeStartupFlow home;

    public HomeConsumer(HomeStartupFlow home, int action) {
        this.action = action;
        this.home = home;
    }

    @Override
    public final void accept(Object value) {
        switch (action) {
            case 0:
                onTick((Long) value);
                break;
            default:
                onRecommendError((Throwable) value);
                break;
        }
    }

    /**
     * Decrements once per tick. For example, starting at 3, the load fires on the third tick, when
     * the counter hits exactly zero.
     */
    private void onTick(Long tick) {
        home.recommendIntervalSec -= 1;
        if (home.recommendIntervalSec == 0) {
            // Disposes any earlier recommend subscriptions in the same container before adding the
            // new one.
            home.recommendDisposables.clear();

            final RecommendFriendLoader loader = CallRecordManager.getInstance().recordRepository;
            // Loads on an io thread and delivers on the main thread. Results go to
            // RecommendStepConsumer with step 5, and errors come back to this class as action 1.
            home.recommendDisposables.add(loader.loadRecommendFriends()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new RecommendStepConsumer(5, home, loader),
                            new HomeConsumer(home, 1), Functions.EMPTY_ACTION));
        }
    }

    /**
     * Logs the failure text with false as the second argument, then asks the flow to schedule the
     * next refresh.
     */
    private void onRecommendError(Throwable throwable) {
        AnalyticsEvents.trackRecommendFriendsAsk(throwable.toString(), false);
        home.scheduleRecommendRefresh();
    }
}
