/*
 * Adds nothing to SyncRunnableBase; it only gives the base a separate concrete type.
 */
package unnamed;

public class SyncRunnable2 extends SyncRunnableBase {
}
