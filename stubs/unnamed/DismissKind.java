// Stand-in for Firebase In-App Messaging's renamed InAppMessagingDismissType enum.
package unnamed;

public enum DismissKind {
    AUTO
}
