/*
 * Throws NullPointerException or IllegalArgumentException with the caller's message; although
 * declared void, neither method ever returns normally.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    // A failed require: the message names the broken argument rule.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
