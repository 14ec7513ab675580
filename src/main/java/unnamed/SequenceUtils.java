/*
 * Static bridges from Java to Kotlin sequences: generate wraps a step function and a seed in a
 * GeneratedSequence, and toList drains any sequence eagerly into a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Sequence helpers (kotlin.sequences). */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** generateSequence(seed, next). */
    public static GeneratedSequence generate(Function1 next, Object seed) {
        // The order is swapped here: the constructor takes the seed first.
        return new GeneratedSequence(seed, next);
    }

    /** The sequence's items as a list. */
    public static List toList(Sequence sequence) {
        List<Object> items = new ArrayList<>();
        // The loop runs the iterator to its end, so an infinite sequence never returns.
        for (java.util.Iterator<?> it = sequence.iterator(); it.hasNext(); ) {
            items.add(it.next());
        }
        return items;
    }
}
