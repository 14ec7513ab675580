package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Kotlin's small collection helpers (listOf, collectionSizeOrDefault) under the names the app uses. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] items) {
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
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    /** sizeOrDefault under the name the settings rows call it by (the capacity of a mapped list). */
    public static int mapCollection(Iterable<?> items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }
}
