package unnamed;

/**
 * Pairs a BinaryOperation with an int position. Both are fixed at construction.
 */
public final class IndexedEntry {
    public final int index;

    public final BinaryOperation value;

    public IndexedEntry(BinaryOperation value, int index) {
        this.index = index;
        this.value = value;
    }

}
