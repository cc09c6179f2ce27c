/*
 * Advances the home startup flow on any error, so a failed step still lets the sequence continue;
 * the throwable is discarded.
 */
package homeevents;

import com.galtavik.happy.module.home.HomeStartupFlow;

import io.reactivex.functions.Consumer;

public final class HomeRefreshOnError implements Consumer<Throwable> {
    public final HomeStartupFlow home;

    public HomeRefreshOnError(HomeStartupFlow homeStartupFlow) {
        home = homeStartupFlow;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        home.advanceState();
    }
}
