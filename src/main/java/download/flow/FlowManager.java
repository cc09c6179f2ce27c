/*
 * Keeps five delivery lanes, each with a single-worker executor and a list of snapshot ids in
 * flight. MessageDispatcher chooses a lane while holding the lanes list's lock, and DeliverTask
 * removes the id after handing the snapshot on. Snapshots with the same id therefore queue on one
 * lane and are delivered in order.
 */
package download.flow;

import android.support.v4.media.a_2;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import download.SnapshotHandler;

import threading.NamedThreadFactory;

public final class FlowManager {
    /**
     * Receives every snapshot routed through the lanes. DeliverTask casts it back to
     * SnapshotHandler before calling it.
     */
    public final MessageDispatcher.Listener listener;
    /**
     * The list is filled with five lanes in the constructor. It also serves as the lock for every
     * lane's snapshotIds.
     */
    public final ArrayList<FlowLane> lanes;

    public FlowManager(final SnapshotHandler listener) {
        this.listener = listener;
        this.lanes = new ArrayList<>();

        for (int index = 0; index < 5; ++index) {
            this.lanes.add(new FlowLane(index));
        }

    }

    public final class FlowLane {
        // owning manager, read by DeliverTask
        public final FlowManager manager = FlowManager.this;
        public final ThreadPoolExecutor executor;
        /**
         * An id appears here once for each queued snapshot carrying it. Each DeliverTask removes a
         * single occurrence.
         */
        public final ArrayList<Integer> snapshotIds = new ArrayList<>();

        public FlowLane(int index) {
            // single worker per lane; the idle thread times out after 5 seconds
            final String name = a_2.c("Flow-", index);
            final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 5L, TimeUnit.SECONDS, queue, new NamedThreadFactory(name));
            executor.allowCoreThreadTimeOut(true);
            this.executor = executor;
        }
    }
}
