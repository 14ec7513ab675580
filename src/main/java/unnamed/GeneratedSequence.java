/*
 * A lazy sequence built from a seed and a step function. Every iterator starts again at the seed,
 * so the sequence can be walked more than once, and it ends at the first null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** generateSequence(seed, next): seed, next(seed), ... until next gives null (a null seed is empty). */
public final class GeneratedSequence implements Sequence<Object> {
    private final Object seed;
    private final Function1<Object, Object> next;

    public GeneratedSequence(Object seed, Function1<Object, Object> next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator<Object> iterator() {
        return new Iterator<Object>() {
            private Object current = seed;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public Object next() {
                if (current == null) {
                    throw new NoSuchElementException();
                }
                Object item = current;
                // The step runs inside the next() call that returns its input, so it is called
                // once more on the last element to get the null, and a step that throws loses that
                // element. Seed 1 with a step giving x + 1 below 3 and null after yields 1, 2, 3.
                current = next.invoke(item);
                return item;
            }
        };
    }
}
