/*
 * Window of length elements starting at offset inside another array-backed immutable list, sharing
 * that list's backing array. Indices are checked against length and then shifted by offset into
 * the source, so every read goes through the source list.
 */
package unnamed;

public final class ImmutableSubList extends ArrayBackedImmutableList {

    public final ArrayBackedImmutableList source;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ArrayBackedImmutableList source, int offset, int length) {
        super();
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int internalArrayEnd() {
        // Offsets stack on top of the source's own start. For example, source start 4 with offset
        // 2 and length 3 gives the array range 6 to 9.
        return this.source.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public int internalArrayStart() {
        return this.source.internalArrayStart() + this.offset;
    }

    @Override
    public Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public ArrayBackedImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // Builds the new window on the source with shifted bounds instead of wrapping this view.
        // For example, subList(1, 3) with offset 2 asks the source for 3 to 5.
        return this.source.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        // With offset 2, index 0 reads source index 2.
        int sourceIndex = index + this.offset;
        return this.source.get(sourceIndex);
    }

    @Override
    public int size() {
        return this.length;
    }
}
