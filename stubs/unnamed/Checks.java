// Stand-in for a renamed Play services Preconditions.checkState helper.
package unnamed;

public final class Checks {
    /** Throws IllegalStateException with message unless condition holds. */
    public static void interruptAwaiterChain(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Reports a rejected value (logged as a warning): "<value><message>". */
    public static void reject(Object value, String message) {
        android.util.Log.w("Checks", String.valueOf(value) + message);
    }
}
