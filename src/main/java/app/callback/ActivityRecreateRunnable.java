/*
 * A Runnable that reflectively calls a stop method on the stored receiver with the stored argument
 * and false. It prefers the variant that also takes a reason string, and swallows every failure
 * except one.
 */
package app.callback;

import java.lang.reflect.Method;

public final class ActivityRecreateRunnable implements Runnable {
    public final Object receiver;
    public final Object argument;

    public ActivityRecreateRunnable(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            Method method = ProcessedEventBuffer.stopMethodWithReason;
            Object argument = this.argument;
            Object receiver = this.receiver;
            // ProcessedEventBuffer.stopMethodWithReason is checked first. When it is null the
            // three-argument stopMethod is used, and if that is null too, the NullPointerException
            // is caught below and dropped.
            if (method != null) {
                method.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
            } else {
                ProcessedEventBuffer.stopMethod.invoke(receiver, argument, Boolean.FALSE);
            }
        } catch (RuntimeException e) {
            // Only a plain "Unable to stop" failure is passed on
            if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                // The class test is exact, so a subclass such as IllegalStateException is
                // swallowed even when its message matches.
                throw e;
            }
        } catch (Throwable ignored) {
            // Other reflection failures are ignored
        }
    }
}
