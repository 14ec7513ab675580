/*
 * Static helpers that forward to Java and Kotlin collection functions, for Java callers that
 * cannot use Kotlin's default arguments; join turns a defaults bitmask back into the default
 * values.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's small collection helpers (listOf, collectionSizeOrDefault) under the names the app uses. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] items) {
        // A fixed-size view over the array: writes to the array show in the list, and add or
        // remove throw UnsupportedOperationException.
        return Arrays.asList(items);
    }

    /** listOf under the name the settings screen calls it by. */
    public static <T> List<T> of(T[] items) {
        return listOf(items);
    }

    public static <T> List<T> listOfSingle(T item) {
        return Collections.singletonList(item);
    }

    /** The size when the iterable is a collection, else the default (a capacity hint). */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        // For example, a 5-element List gives 5, while a plain Iterable with default 10 gives 10.
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    /** sizeOrDefault under the name the settings rows call it by (the capacity of a mapped list). */
    public static int mapCollection(Iterable<?> items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }

    /** Each item mapped (Kotlin's map, as ClipTaskCoroutine's copy of several clips calls it). */
    public static List mapWith(Function1 mapper, Iterable items) {
        // Returns a new list; the source is left as it was.
        return CollectionsKt.map(items, mapper);
    }

    /**
     * Kotlin's joinToString in its defaults form: a prefix, postfix or transform left null (or its bit set in
     * defaults: 2 prefix, 4 postfix, 32 transform) is the default; no limit.
     */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        // Example: items [1, 2], separator ", ", defaults 38 (2 + 4 + 32) gives "1, 2"; -1 means
        // no limit, so "..." is never appended.
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 || prefix == null ? "" : prefix,
                (defaults & 4) != 0 || postfix == null ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
