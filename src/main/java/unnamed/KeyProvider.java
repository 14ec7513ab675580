/*
 * ItemSyncManager uses the key as a Firebase child name, so it cannot hold '.', '#', '$', '[' or
 * ']'.
 */
package unnamed;

/** An item that gives a stable key for lists. */
public interface KeyProvider {
    String createKey();
}
