/*
 * Gives Java versions of a few Kotlin list functions; each returns a new ArrayList or a single
 * element and leaves its input unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** List helpers (kotlin.collections). */
public final class ListUtils {
    private ListUtils() {
    }

    /** A sorted copy of the list. */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> sorted = new ArrayList<>();
        for (T item : items) {
            sorted.add(item);
        }
        // ArrayList.sort is stable, so equal items keep their input order.
        sorted.sort(comparator);
        return sorted;
    }

    /** Every item after the first, the one kept of a group of equal items. */
    public static <T> List<T> duplicatesOf(List<? extends T> group) {
        // min(1, size) makes an empty group give an empty list; e.g. [a, b, c] gives [b, c],
        // copied so later changes to the group do not show.
        return new ArrayList<>(group.subList(Math.min(1, group.size()), group.size()));
    }

    /** The element at index, or null when the index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        // The index comes first, unlike Kotlin's receiver order, and a negative index gives null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** A copy of the list (kotlin toList). */
    public static <T> List<T> copyOf(Iterable<? extends T> items) {
        List<T> copy = new ArrayList<>();
        for (T item : items) {
            copy.add(item);
        }
        return copy;
    }

    /** The first element, or null for an empty list. */
    public static <T> T firstOrNull(List<? extends T> list) {
        // A null first element looks the same as an empty list.
        return list.isEmpty() ? null : list.get(0);
    }
}
