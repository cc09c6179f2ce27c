/*
 * Holds one of two jobs in four shared fields whose types depend on the constructor used: get()
 * needs the runtime form and schedule() needs the executor-wrapper form, and calling the other
 * method fails with a ClassCastException.
 */
package app.scheduling;

import app.concurrent.DeferredFuture;
import app.concurrent.DeferredFuture.DeferredCallbackHolder;
import app.concurrent.ScheduledAction;
import app.concurrent.ScheduledExecutorWrapper;
import app.execution.TaskExecutor;
import app.persistence.EventStore;
import app.transport.TransportContext;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Depending on the constructor used, either persists events and schedules the next run for a
 * transport context, or schedules a delayed runnable on an executor wrapper.
 */
public final class PersistAndScheduleTask implements TaskExecutor.Supplier, DeferredFuture.Scheduler {
  /**
   * Holds a TransportContext in the runtime form and a TimeUnit in the wrapper form; events
   * likewise holds either the Iterable of events or the Runnable.
   */
  public final Object transportContext;
  public final long delta;
  public final Object events;
  public final Object runtime;

  public PersistAndScheduleTask(
      SchedulerRuntime runtime,
      Iterable persistedEvents,
      TransportContext transportContext,
      long delta) {
    this.runtime = runtime;
    this.events = persistedEvents;
    this.transportContext = transportContext;
    this.delta = delta;
  }

  public PersistAndScheduleTask(
      ScheduledExecutorWrapper executorWrapper, Runnable runnable, long delay, TimeUnit unit) {
    this.runtime = executorWrapper;
    this.events = runnable;
    this.delta = delay;
    this.transportContext = unit;
  }

  @Override
  public final Object get() {
    SchedulerRuntime runtime = (SchedulerRuntime) this.runtime;
    Iterable events = (Iterable) this.events;
    TransportContext transportContext = (TransportContext) this.transportContext;
    EventStore store = runtime.store;
    // Events are inserted before the next run is recorded; that run is the clock's now plus delta,
    // so now 1000 and delta 500 give 1500.
    store.insertEvents(events);
    store.scheduleAt(runtime.clock.now() +  delta, transportContext);
    return null;
  }

  @Override
  public final ScheduledFuture schedule(DeferredCallbackHolder holder) {
    ScheduledExecutorWrapper executorWrapper = (ScheduledExecutorWrapper) this.runtime;
    Runnable runnable = (Runnable) this.events;
    TimeUnit unit = (TimeUnit) this.transportContext;
    // The executor runs the ScheduledAction built around the runnable and holder, not the bare
    // runnable, after delta units of unit.
    ScheduledAction action = new ScheduledAction(0, executorWrapper, runnable, holder);
    return executorWrapper.scheduledExecutor.schedule(action, delta, unit);
  }
}
