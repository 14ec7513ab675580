// Stand-in for Firebase In-App Messaging's renamed FirebaseInAppMessagingDisplayCallbacks interface.
package unnamed;

public interface MessageCallbacks {
}
