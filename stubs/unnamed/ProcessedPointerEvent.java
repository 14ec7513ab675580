// Stand-in for Compose ui's renamed InternalPointerEvent (the changes by pointer id, and the input event).
package unnamed;

import androidx.collection.LongSparseArray;

public final class ProcessedPointerEvent {
    public final LongSparseArray changes;
    public final EventBatch event;

    public ProcessedPointerEvent(LongSparseArray changes, EventBatch event) {
        this.changes = changes;
        this.event = event;
    }
}
