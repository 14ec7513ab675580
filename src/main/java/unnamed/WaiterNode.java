/*
 * Node in a chain of waiting threads. Each normal node records its creating thread through
 * FutureCore.atomicHelper, while SENTINEL records no thread.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL;
    public volatile Thread owner;
    public volatile WaiterNode next;

    static {
        WaiterNode sentinel = new WaiterNode(0);
        SENTINEL = sentinel;
    }

    public WaiterNode() {
        FutureCore.atomicHelper.setThread(this, Thread.currentThread());
    }

    // Sentinel node; records no thread
    public WaiterNode(int unused) {
    }
}
