// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration (firebase-config, not
// served) under another name: the handle of a registered update listener.
package unnamed;

public final class ListenerHandle {
    public final int kind;

    public ListenerHandle(int kind) {
        this.kind = kind;
    }
}
