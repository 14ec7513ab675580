/*
 * Lists the two tap actions. The constant names are the stored strings, so renaming one makes
 * values saved under the old name read back as OpenApp.
 */
package unnamed;

/** What a tap on the clipboard notification does; stored by name under "notification_action". */
public enum NotificationAction {
    OpenApp,
    PopupRecent
}
