// Stand-in for Firebase In-App Messaging's renamed display-callbacks implementation (dismissal reporting).
package unnamed;

public interface MessageCallbackHandler extends MessageCallbacks {
    void messageDismissed(DismissKind kind);
}
