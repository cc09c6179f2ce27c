package app.scheduling;

import app.core.Priority;
import app.time.Clock;

import java.util.Map;
import java.util.Set;

public abstract class SchedulerConfig {

    public enum Constraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING;
    }

    /**
     * The clock used to compute delays.
     */
    public abstract Clock getClock();

    public abstract Map<Priority, Config> getValues();

    /**
     * Backoff delay: the base delay grows by 3^(attempts - 1), lasts at least until the given
     * timestamp and is capped at the priority's maximum delay.
     */
    public final long computeDelay(Priority priority, long maxTimeToDispatch, int numAttempts) {
        long timeUntilDispatch = maxTimeToDispatch - getClock().now();
        // A priority with no entry yields null here, and reading the base delay then throws
        // NullPointerException.
        Config config = getValues().get(priority);

        long delay = config.getBaseDelay();
        int tries = numAttempts - 1;

        // A base delay of 0 or 1 would give a logarithm base of at most 1, so 2 is used instead.
        long logBase = delay > 1L ? delay : 2L;
        // On the first attempt tries is 0, log(0) is negative infinity and the ratio is -0.0, so
        // factor falls back to 1.0.
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * tries));

        // Example: base delay 1000 on attempt 3 gives tries 2 and factor ln 10000 / ln 2000 ≈
        // 1.21, so 9 * 1000 * 1.21 ≈ 10905.
        long calculatedDelay = (long) (Math.pow(3.0, tries) * delay * factor);

        // The delay is never shorter than the time left until maxTimeToDispatch; the priority's
        // maximum still wins when the two conflict.
        return Math.min(Math.max(calculatedDelay, timeUntilDispatch), config.getMaxDelay());
    }


    public abstract static class Config {
        public abstract long getBaseDelay();
        public abstract long getMaxDelay();
        public abstract Set<Constraint> getFlags();

        public abstract static class Builder {}
    }
}
