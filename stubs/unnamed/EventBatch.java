// Stand-in for a renamed library holder of a list of items (Compose's PointerInputEvent pointers; also Firebase Auth second-factor info).
package unnamed;

public final class EventBatch {
    public Object items;
}
