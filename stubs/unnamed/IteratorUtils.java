// Stand-in for a renamed internal of the Lottie animation library (not served) that ClipTaskCoroutine's case 12 calls.
package unnamed;

import java.util.Iterator;

public final class IteratorUtils {
    private IteratorUtils() {
    }

    /** The failure for a listener walk that finds an element where it expected none. */
    public static IllegalStateException unexpectedEnd(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected listener: " + iterator.next());
    }
}
