// Stand-in for a renamed Play services Preconditions.checkState helper.
package unnamed;

public final class Checks {
    /** Throws IllegalStateException with message unless condition holds. */
    public static void interruptAwaiterChain(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
