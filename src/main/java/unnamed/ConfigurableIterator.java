/*
 * Adapts another iterator in one of three ways chosen by the constructor: mode 0 skips the first
 * count elements, mode 2 yields at most count elements, and mode 1 pairs each element with a
 * running index. The remaining field serves as the skip budget, the take budget or the next index,
 * depending on mode. Every remove attempt is rejected.
 */
package unnamed;

import java.util.Iterator;

public final class ConfigurableIterator implements Iterator<Object>, ReadOnlyMarker {
    public final byte mode;
    public int remaining;
    public final Iterator source;

    public ConfigurableIterator(DroppingSequence sequence) {
        this.mode = (byte) 0;
        this.source = sequence.source.iterator();
        this.remaining = sequence.count;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping is lazy and happens on first access; for example, dropping 2 from [a,
                // b, c] consumes a and b here, then yields c. Later calls find remaining at 0 and
                // skip nothing.
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                return this.source.hasNext();
            case 1:
                return this.source.hasNext();
            default:
                return this.remaining > 0 && this.source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                return this.source.next();
            case 1:
                // In this mode remaining starts at the int default 0 and counts upward; wrapping
                // past Integer.MAX_VALUE makes it negative, which is reported as an index
                // overflow.
                int i = this.remaining;
                this.remaining = i + 1;
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                return new IndexedItem(i, this.source.next());
            default:
                int i2 = this.remaining;
                // Taking 2 from [a, b, c] returns a, then b; a third call finds the budget at 0
                // and reports no such element even though c exists.
                if (i2 == 0) {
                    IteratorErrors.noSuchElement();
                    return null;
                }
                this.remaining = i2 - 1;
                return this.source.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ConfigurableIterator(TakingSequence sequence) {
        this.mode = (byte) 2;
        this.remaining = sequence.count;
        this.source = sequence.source.iterator();
    }

    public ConfigurableIterator(Iterator it) {
        this.mode = (byte) 1;
        // Forces a NullPointerException up front for a null iterator.
        it.getClass();
        this.source = it;
    }
}
