/*
 * Routes download message snapshots. DirectSnapshot instances go straight to the listener on the
 * caller's thread, and all others go through the FlowManager lanes. The volatile fields are read
 * on every dispatch, and if the one needed is null the snapshot is dropped. InstanceHolder keeps
 * the shared instance.
 */
package download.flow;

import com.galtavik.happy.module.download.message.MessageSnapshot;

import download.SnapshotHandler;

public final class MessageDispatcher {
    public volatile Listener listener;
    public volatile FlowManager flow;

    public final void dispatch(final MessageSnapshot snapshot) {
        // direct snapshots skip the flow lanes
        if (snapshot instanceof DirectSnapshot) {
            if (this.listener != null) {
                ((SnapshotHandler) this.listener).receive(snapshot);
            }
        } else if (this.flow != null) {
            // Reading the field once into a local keeps this whole dispatch on a single manager
            // even if the field changes meanwhile.
            final FlowManager manager = this.flow;
            FlowManager.FlowLane lane = null;
            try {
                synchronized (manager.lanes) {
                    final int snapshotId = snapshot.id;
                    for (FlowManager.FlowLane flowLane : manager.lanes) {
                        // The int is boxed for contains, so the comparison is by value.
                        if (flowLane.snapshotIds.contains(snapshotId)) {
                            lane = flowLane;
                            break;
                        }
                    }

                    // no lane holds this id yet: take an idle lane, else the least busy one
                    if (lane == null) {
                        // Zero stands for "not set yet". An empty lane causes an early break, so
                        // any lane reaching the size test holds at least one id. For example, with
                        // sizes 2,1,3,1,4 the second lane is chosen, because the comparison is
                        // strict.
                        int minSize = 0;
                        for (FlowManager.FlowLane element : manager.lanes) {
                            if (element.snapshotIds.size() <= 0) {
                                lane = element;
                                break;
                            }

                            if (minSize == 0 || element.snapshotIds.size() < minSize) {
                                minSize = element.snapshotIds.size();
                                lane = element;
                            }
                        }
                    }
                    // Recording the id before the lock is released lets a later snapshot with the
                    // same id find this lane.
                    lane.snapshotIds.add(snapshotId);
                }
            } finally {
                // The task is queued after the lock is released. The lane's single worker runs
                // tasks in submission order.
                lane.executor.execute(new DeliverTask(lane, snapshot));
            }
        }
    }

    /**
     * This is an empty marker type; dispatch and DeliverTask cast it to SnapshotHandler.
     */
    public interface Listener {
    }

    /**
     * The shared instance is created when this holder class is first loaded, which happens on
     * first access to INSTANCE.
     */
    public static final class InstanceHolder {
        public static final MessageDispatcher INSTANCE = new MessageDispatcher();
    }

}
