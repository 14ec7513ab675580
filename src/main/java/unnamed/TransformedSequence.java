/*
 * Applies takeWhile or mapNotNull to a Kotlin sequence, but eagerly. Every iterator() call walks
 * the source again and collects all of its results into a list before any item is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A sequence transformed by a function: kind 1 takeWhile (items while the predicate holds),
 * kind 2 mapNotNull (the non-null results of the function).
 */
public final class TransformedSequence implements Sequence<Object> {
    private final Sequence<?> source;
    private final Function1<Object, Object> function;
    private final byte kind;

    public TransformedSequence(Sequence<?> source, Function1 function, byte kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> items = new ArrayList<>();
        for (Iterator<?> it = source.iterator(); it.hasNext(); ) {
            Object item = it.next();
            // Any kind other than 1 takes the mapNotNull branch.
            if (kind == 1) {
                // Only a Boolean true keeps the walk going; false, null or any other result ends
                // it. For example, a source of 1, 2, 5, 1 with the predicate it < 3 yields 1 and
                // 2, and the last 1 is never looked at.
                if (!Boolean.TRUE.equals(function.invoke(item))) {
                    break;
                }
                items.add(item);
            } else {
                Object mapped = function.invoke(item);
                if (mapped != null) {
                    items.add(mapped);
                }
            }
        }
        return items.iterator();
    }
}
