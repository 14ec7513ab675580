/*
 * Walks a trie depth first, with one TrieCursor per depth. A node's buffer holds its entries
 * first, two slots each, and then its child nodes. currentIndex is the depth whose cursor supplies
 * the next element, and advance moves it after each next() call. hasMore is cleared once every
 * depth is exhausted.
 */
package unnamed;

import java.util.Iterator;

public abstract class NodeIterator implements Iterator, ReadOnlyMarker {

    public final TrieCursor[] iterators;
    public int currentIndex;
    public boolean hasMore;

    public NodeIterator(TrieNode node, TrieCursor[] cursors) {
        this.iterators = cursors;
        this.hasMore = true;
        // A root whose dataMap has three bits set has entries in slots 0 to 5 and children from
        // slot 6 on.
        this.iterators[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
        this.currentIndex = 0;
        this.advance();
    }

    public final void advance() {
        int level = this.currentIndex;
        TrieCursor current = this.iterators[level];
        if (current.index >= current.dataSize) {
            while (level > -1) {
                int found = this.findNext(level);
                // When the descent fails but slots remain at this depth, that child is skipped and
                // the search is tried once more.
                if (found == -1 && this.iterators[level].index < this.iterators[level].buffer.length) {
                    ++this.iterators[level].index;
                    found = this.findNext(level);
                }

                if (found == -1) {
                    // At an exhausted depth the parent steps past this child, this cursor is
                    // emptied and the search climbs one level.
                    if (level > 0) {
                        ++this.iterators[level - 1].index;
                    }

                    this.iterators[level].reset(TrieNode.EMPTY.buffer, 0, 0);
                    --level;
                } else {
                    this.currentIndex = found;
                    return;
                }
            }

            this.hasMore = false;
        }
    }

    /**
     * Returns the first depth, from index down, whose cursor has an entry, descending into child
     * nodes as needed; depth 7 is reached, so at least eight cursors are required.
     */
    public final int findNext(int index) {
        if (this.iterators[index].index < this.iterators[index].dataSize) {
            return index;
        } else if (this.iterators[index].index < this.iterators[index].buffer.length) {
            TrieNode node = (TrieNode) this.iterators[index].buffer[this.iterators[index].index];
            // The deepest level holds collision nodes whose buffer is used whole.
            if (index == 6) {
                this.iterators[index + 1].reset(node.buffer, node.buffer.length, 0);
            } else {
                this.iterators[index + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
            }

            return this.findNext(index + 1);
        } else {
            return -1;
        }
    }

    public final boolean hasNext() {
        return this.hasMore;
    }

    public Object next() {
        if (!this.hasMore) {
            IteratorErrors.noSuchElement();
            return null;
        } else {
            Object next = this.iterators[this.currentIndex].next();
            this.advance();
            return next;
        }
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
