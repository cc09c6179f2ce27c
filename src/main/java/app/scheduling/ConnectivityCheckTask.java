package app.scheduling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.execution.SchedulingException;
import app.execution.TaskExecutor;
import app.persistence.EventStore;
import app.transport.TransportContext;
import app.transport.TransportContextImpl;

import com.facebook.login.StoreAction;

import java.util.Objects;

public final class ConnectivityCheckTask implements Runnable {
  public final int attempt;
  public final TransportContext transportContext;
  public final Runnable callback;
  public final SchedulerRuntime runtime;

  public ConnectivityCheckTask(
          SchedulerRuntime runtime, TransportContextImpl transportContext, int attempt, Runnable callback) {
    this.runtime = runtime;
    this.transportContext = transportContext;
    this.attempt = attempt;
    this.callback = callback;

  }

  /**
   * Runs a store task under the executor, then uploads right away when the network is connected
   * or hands the work to the executor otherwise. A synchronization failure reschedules the upload
   * with the next attempt number; the callback always runs.
   */
  @Override
  public final void run() {
    TaskExecutor taskExecutor = runtime.executor;
    try {
      EventStore store = runtime.store;
      Objects.requireNonNull(store);
      // The store action is submitted first, so it runs on every call whether or not a network is
      // available.
      taskExecutor.execute(new StoreAction(store, 1));

      ConnectivityManager connectivityManager = (ConnectivityManager) runtime.context.getSystemService(Context.CONNECTIVITY_SERVICE);

      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      // No active network counts as disconnected.
      boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

      // Offline, the work goes to the executor with the same attempt number and persistAndSchedule
      // is not reached.
      if (!isConnected) {
        runtime.executor.execute(new ProcessedEventBuffer(runtime, transportContext, attempt));
        return;
      }
      runtime.persistAndSchedule(transportContext, attempt);
    } catch (SchedulingException e) {
      runtime.scheduler.schedule(transportContext, attempt + 1);
    } finally {
      // Runs on every path, including the early offline return and thrown exceptions.
      callback.run();
    }
  }

}
