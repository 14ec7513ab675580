/*
 * Holds a flag that starts false and is set once the item is released.
 */
package unnamed;

/** One item of a SessionController's session; its cleanup (CleanupJob) releases it. */
public final class Item {
    public boolean released;
}
