package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Pairs a Function2 with an int position. Both are fixed at construction.
 */
public final class IndexedEntry {
    public final int index;

    public final Function2 value;

    public IndexedEntry(Function2 value, int index) {
        this.index = index;
        this.value = value;
    }

}
