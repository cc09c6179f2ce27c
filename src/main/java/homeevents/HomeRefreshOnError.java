package homeevents;

import com.galtavik.happy.module.home.HomeStartupFlow;

import functions.ValueConsumer;

/**
 * Treats any error as done with the current step and advances startup anyway.
 */
public final class HomeRefreshOnError implements ValueConsumer<Throwable> {
    public final HomeStartupFlow home;

    public HomeRefreshOnError(HomeStartupFlow homeStartupFlow) {
        home = homeStartupFlow;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        home.advanceState();
    }
}
