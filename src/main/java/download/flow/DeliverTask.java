package download.flow;

import com.galtavik.happy.module.download.message.MessageSnapshot;

import download.SnapshotHandler;

/**
 * Delivers one snapshot on its lane's worker thread, then releases the id so later snapshots with
 * that id can be placed on any lane.
 */
public final class DeliverTask implements Runnable {
    public final MessageSnapshot snapshot;
    public final FlowManager.FlowLane slot;

    public DeliverTask(final FlowManager.FlowLane slot, final MessageSnapshot snapshot) {
        this.slot = slot;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        final SnapshotHandler l = (SnapshotHandler) this.slot.manager.listener;
        final MessageSnapshot snapshot = this.snapshot;
        // The id is removed only after the listener returns; if receive throws, the id stays
        // registered and keeps its lane.
        l.receive(snapshot);
        final FlowManager.FlowLane slot = this.slot;
        // Boxing selects remove(Object); remove(int) would treat the id as a list index. The id is
        // removed under the lane list's lock, which dispatch holds while it reads and adds ids.
        synchronized (slot.manager.lanes) {
            slot.snapshotIds.remove(Integer.valueOf(snapshot.id));
        }
    }
}
